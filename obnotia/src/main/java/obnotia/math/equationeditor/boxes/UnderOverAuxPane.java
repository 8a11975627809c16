/*
 * Auxiliary formula pane of an UnderOverscriptBox; each createDefaultEditorKit call returns a new
 * UnderOverAuxKit in mode 0 bound to this pane.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class UnderOverAuxPane extends BaseFormulaPane {

  UnderOverAuxPane(UnderOverscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new UnderOverAuxKit(this, 0);
  }

  private final UnderOverscriptBox owner;
}
