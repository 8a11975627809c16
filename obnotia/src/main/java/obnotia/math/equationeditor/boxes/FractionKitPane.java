/*
 * A formula pane attached to a Fraction whose default editor kit is a RadicandKit bound to this
 * pane.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class FractionKitPane
 extends BaseFormulaPane
{
  FractionKitPane (Fraction fraction) {
    parentFraction = fraction;
  }

  /**
   * @see   javax.swing.JEditorPane#createDefaultEditorKit
   */
  public EditorKit createDefaultEditorKit () {
    // The kit receives this pane as its first argument, along with 0.
    return(new RadicandKit(this, 0));
  }
  private final Fraction parentFraction;

}
