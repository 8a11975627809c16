package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SubscriptPanel, edited with ShadeCell.
 */
class ShadeState extends BaseFormulaPane
{
	private final SubscriptPanel owner;

	ShadeState(SubscriptPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ShadeCell(this, 0);
	}
}
