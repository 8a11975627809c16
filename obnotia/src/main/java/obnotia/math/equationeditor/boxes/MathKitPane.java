/*
 * A formula pane attached to a Matrix that uses a SuperscriptKit, given this pane and 0, as its
 * default editor kit.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class MathKitPane
 extends BaseFormulaPane
{
	MathKitPane (Matrix matrix) {
		parentMatrix = matrix;
	}
	
	/**
	 * @see   javax.swing.JEditorPane#createDefaultEditorKit
	 */
	public EditorKit createDefaultEditorKit () {
		// A new kit is created on each call.
		return(new SuperscriptKit(this, 0));
	}
  private final Matrix parentMatrix;
}
