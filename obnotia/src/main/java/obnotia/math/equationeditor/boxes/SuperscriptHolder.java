/*
 * Formula pane tied to the SubscriptBox given at construction; its default editor kit is a
 * SuperscriptHolderKit bound to this pane in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class SuperscriptHolder extends BaseFormulaPane {

  SuperscriptHolder(SubscriptBox owner) {
    super();
    this.owner = owner;
  }

  public EditorKit createDefaultEditorKit() {
    return new SuperscriptHolderKit(this, 0);
  }

  private final SubscriptBox owner;
}
