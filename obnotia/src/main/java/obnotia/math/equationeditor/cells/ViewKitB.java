/*
 * Formula pane created by a CurlTemplate, which it keeps as its owner.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitB extends BaseFormulaPane
{
	private final CurlTemplate owner;

	ViewKitB(CurlTemplate owner)
	{
		this.owner=owner;
	}

	/**
	 * Each call builds a new kit bound to this pane, with the argument 0.
	 */
	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitBEditorKit(this, 0);
	}
}
