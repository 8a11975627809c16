/*
 * Upper formula pane of an UnderscriptBox; each createDefaultEditorKit call returns a new
 * UnderscriptBaseKit in mode 0 bound to it.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class UnderscriptBasePane extends BaseFormulaPane {

  UnderscriptBasePane(UnderscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new UnderscriptBaseKit(this, 0);
  }

  private final UnderscriptBox owner;
}
