package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class DenominatorHolder extends BaseFormulaPane {

  DenominatorHolder(UnderOverscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return (EditorKit)(new DenominatorHolderKit(this, 0));
  }

  private final UnderOverscriptBox owner;
}
