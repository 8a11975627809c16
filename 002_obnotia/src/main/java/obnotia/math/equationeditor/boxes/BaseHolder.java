package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class BaseHolder extends BaseFormulaPane {

  BaseHolder(UnderOverscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return (EditorKit)(new BaseHolderKit(this, 0));
  }

  private final UnderOverscriptBox owner;
}
