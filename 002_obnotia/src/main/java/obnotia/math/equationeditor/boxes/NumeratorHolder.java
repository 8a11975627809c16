package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class NumeratorHolder extends BaseFormulaPane {

  NumeratorHolder(UnderOverscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new NumeratorHolderKit(this, 0);
  }

  private final UnderOverscriptBox owner;
}
