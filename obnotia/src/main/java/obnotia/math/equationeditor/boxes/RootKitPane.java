/*
 * A formula pane attached to a Fraction whose default editor kit is a YSlot given this pane and 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class RootKitPane
 extends BaseFormulaPane
{
	RootKitPane (Fraction fraction) {
		parentFraction = fraction;
	}

	public EditorKit createDefaultEditorKit () {
		return(new YSlot(this, 0));
	}
  private final Fraction parentFraction;
}
