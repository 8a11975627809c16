/*
 * Lower formula pane of an UnderscriptBox; its default editor kit is a new UnderscriptKit in mode
 * 0 bound to it.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class UnderscriptPane extends BaseFormulaPane {

  UnderscriptPane(UnderscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new UnderscriptKit(this, 0);
  }

  private final UnderscriptBox owner;
}
