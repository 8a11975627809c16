/*
 * Formula pane shown above the base of an UnderOverscriptBox; its default editor kit is a new
 * UnderOverOverscriptKit in mode 0 bound to it.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class UnderOverOverscriptPane extends BaseFormulaPane {

  UnderOverOverscriptPane(UnderOverscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new UnderOverOverscriptKit(this, 0);
  }

  private final UnderOverscriptBox owner;
}
