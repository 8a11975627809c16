/*
 * Formula pane tied to the SubscriptBox given at construction; its default editor kit is an
 * UpperLimitHolderKit bound to this pane in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class UpperLimitHolder extends BaseFormulaPane {

  UpperLimitHolder(SubscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new UpperLimitHolderKit(this, 0);
  }

  private final SubscriptBox owner;
}
