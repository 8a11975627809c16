package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SubscriptPanel, edited with the default MathEditorKit.
 */
class IndexState extends BaseFormulaPane
{
	private final SubscriptPanel owner;

	IndexState(SubscriptPanel owner)
	{
		this.owner=owner;
	}
}
