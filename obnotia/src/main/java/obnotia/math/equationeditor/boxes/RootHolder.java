/*
 * Formula pane tied to the SuperscriptBox given at construction; its default editor kit is a
 * RootHolderKit bound to this pane in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class RootHolder extends BaseFormulaPane {

  RootHolder(SuperscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new RootHolderKit(this, 0);
  }

  private final SuperscriptBox owner;
}
