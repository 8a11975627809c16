package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SuperscriptPanel, edited with IntegralCell.
 */
class IntegralState extends BaseFormulaPane
{
	private final SuperscriptPanel owner;

	IntegralState(SuperscriptPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IntegralCell(this, 0);
	}
}
