/*
 * Formula pane created by a DivergenceTemplate, which it keeps as its owner.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitJ extends BaseFormulaPane
{
	private final DivergenceTemplate owner;

	ViewKitJ(DivergenceTemplate owner)
	{
		this.owner=owner;
	}

	/**
	 * Each call builds a new kit bound to this pane, with the argument 0.
	 */
	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitJEditorKit(this, 0);
	}
}
