package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumTemplate, edited with ArrowCell.
 */
class ArrowState extends BaseFormulaPane
{
	private final SumTemplate owner;

	ArrowState(SumTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ArrowCell(this, 0);
	}
}
