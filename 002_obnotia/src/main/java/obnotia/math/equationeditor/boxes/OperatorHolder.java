package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class OperatorHolder extends BaseFormulaPane {

  OperatorHolder(UnderscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return (EditorKit)(new OperatorHolderKit(this, 0));
  }

  private final UnderscriptBox owner;
}
