/*
 * Formula pane tied to a FractionBox. When JEditorPane asks for a default kit, it builds a
 * DenominatorKit from this pane in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class DenominatorPane
 extends BaseFormulaPane
{
	DenominatorPane (FractionBox box) {
		parentFractionBox = box;
	}

	/**
	 * @see   javax.swing.JEditorPane#createDefaultEditorKit
	 */
	public EditorKit createDefaultEditorKit () {
		return(new DenominatorKit(this, 0));
	}
  private final FractionBox parentFractionBox;
}
