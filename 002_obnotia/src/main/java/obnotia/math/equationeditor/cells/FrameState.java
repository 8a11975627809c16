package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SubscriptPanel, edited with FrameCell.
 */
class FrameState extends BaseFormulaPane
{
	private final SubscriptPanel owner;

	FrameState(SubscriptPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new FrameCell(this, 0);
	}
}
