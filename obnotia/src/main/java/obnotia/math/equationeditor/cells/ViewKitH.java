/*
 * Second formula pane type created by a DerivativeTemplate, which it keeps as its owner.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitH extends BaseFormulaPane
{
	private final DerivativeTemplate owner;

	ViewKitH(DerivativeTemplate owner)
	{
		this.owner=owner;
	}

	/**
	 * Each call builds a new ViewKitHEditorKit bound to this pane, with the argument 0.
	 */
	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitHEditorKit(this, 0);
	}
}
