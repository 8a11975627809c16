package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductTemplate, edited with TableCell.
 */
class TableState extends BaseFormulaPane
{
	private final ProductTemplate owner;

	TableState(ProductTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new TableCell(this, 0);
	}
}
