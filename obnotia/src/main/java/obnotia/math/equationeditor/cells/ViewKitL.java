/*
 * Formula pane created by a GradientTemplate, which it keeps as its owner.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitL extends BaseFormulaPane
{
	private final GradientTemplate owner;

	ViewKitL(GradientTemplate owner)
	{
		this.owner=owner;
	}

	/**
	 * Each call builds a new kit bound to this pane, with the argument 0.
	 */
	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitLEditorKit(this, 0);
	}
}
