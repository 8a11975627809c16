package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumOverIndexSetTemplate, edited with EdgeCell.
 */
class EdgeState extends BaseFormulaPane
{
	private final SumOverIndexSetTemplate owner;

	EdgeState(SumOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new EdgeCell(this, 0);
	}
}
