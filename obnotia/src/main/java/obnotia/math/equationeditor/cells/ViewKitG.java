/*
 * Formula pane created by a DerivativeTemplate, which it keeps as its owner.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitG extends BaseFormulaPane
{
	private final DerivativeTemplate owner;

	ViewKitG(DerivativeTemplate owner)
	{
		this.owner=owner;
	}

	/**
	 * Each call builds a new kit bound to this pane, with the argument 0.
	 */
	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitGEditorKit(this, 0);
	}
}
