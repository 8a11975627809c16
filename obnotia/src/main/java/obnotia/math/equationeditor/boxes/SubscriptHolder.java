/*
 * Formula pane tied to the SubscriptBox given at construction; its default editor kit is a
 * SubscriptHolderKit bound to this pane in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class SubscriptHolder extends BaseFormulaPane {

  SubscriptHolder(SubscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new SubscriptHolderKit(this, 0);
  }

  private final SubscriptBox owner;
}
