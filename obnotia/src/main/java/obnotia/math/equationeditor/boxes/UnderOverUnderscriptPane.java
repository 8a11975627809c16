/*
 * Formula pane shown below the base of an UnderOverscriptBox; its default editor kit is a new
 * UnderOverUnderscriptKit in mode 0 bound to it.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class UnderOverUnderscriptPane extends BaseFormulaPane {

  UnderOverUnderscriptPane(UnderOverscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new UnderOverUnderscriptKit(this, 0);
  }

  private final UnderOverscriptBox owner;
}
