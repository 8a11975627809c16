package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class UpperLimitHolder extends BaseFormulaPane {

  UpperLimitHolder(HiddenEditorPane owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return (EditorKit)(new UpperLimitHolderKit(this, 0));
  }

  private final HiddenEditorPane owner;
}
