/*
 * Formula pane tied to the SubSuperscriptBox given at construction; its default editor kit is an
 * IntegralHolderKit bound to this pane in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class IntegralHolder extends BaseFormulaPane {

  IntegralHolder(SubSuperscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new IntegralHolderKit(this, 0);
  }

  private final SubSuperscriptBox owner;
}
