package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of LimitTemplate, edited with LimitCell.
 */
class LimitState extends BaseFormulaPane
{
	private final LimitTemplate owner;

	LimitState(LimitTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new LimitCell(this, 0);
	}
}
