/*
 * Formula pane owned by a SubSuperscriptBox; its default editor kit is a plain MathEditorKit in
 * mode 0, not one bound to this pane.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

class SuperscriptPane extends BaseFormulaPane {

  SuperscriptPane(SubSuperscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new MathEditorKit(0);
  }

  private final SubSuperscriptBox owner;
}
