/*
 * Formula pane owned by a ProductTemplate whose default editor kit is a new PrefixCell bound to
 * this pane with argument 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductTemplate, edited with PrefixCell.
 */
class PrefixState extends BaseFormulaPane
{
	private final ProductTemplate owner;

	PrefixState(ProductTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new PrefixCell(this, 0);
	}
}
