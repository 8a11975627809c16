package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class FenceHolder extends BaseFormulaPane {

  FenceHolder(UnderscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return (EditorKit)(new FenceHolderKit(this, 0));
  }

  private final UnderscriptBox owner;
}
