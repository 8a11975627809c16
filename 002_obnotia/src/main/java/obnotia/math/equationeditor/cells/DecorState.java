package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumOverIndexSetTemplate, edited with DecorCell.
 */
class DecorState extends BaseFormulaPane
{
	private final SumOverIndexSetTemplate owner;

	DecorState(SumOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new DecorCell(this, 0);
	}
}
