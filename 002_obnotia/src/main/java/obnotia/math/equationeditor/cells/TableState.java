package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of FractionPanel, edited with TableCell.
 */
class TableState extends BaseFormulaPane
{
	private final FractionPanel owner;

	TableState(FractionPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new TableCell(this, 0);
	}
}
