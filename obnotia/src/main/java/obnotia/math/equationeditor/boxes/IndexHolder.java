/*
 * Formula pane tied to the SuperscriptBox given at construction; its default editor kit is an
 * IndexHolderKit bound to this pane in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class IndexHolder extends BaseFormulaPane {

  IndexHolder(SuperscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new IndexHolderKit(this, 0);
  }

  private final SuperscriptBox owner;
}
