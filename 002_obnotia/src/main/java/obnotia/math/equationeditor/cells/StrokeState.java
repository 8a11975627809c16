package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumOverIndexSetTemplate, edited with StrokeCell.
 */
class StrokeState extends BaseFormulaPane
{
	private final SumOverIndexSetTemplate owner;

	StrokeState(SumOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new StrokeCell(this, 0);
	}
}
