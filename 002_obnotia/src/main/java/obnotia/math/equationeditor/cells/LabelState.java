package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SuperscriptPanel, edited with LabelCell.
 */
class LabelState extends BaseFormulaPane
{
	private final SuperscriptPanel owner;

	LabelState(SuperscriptPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new LabelCell(this, 0);
	}
}
