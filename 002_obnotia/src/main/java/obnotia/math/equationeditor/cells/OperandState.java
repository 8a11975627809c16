package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SubscriptPanel, edited with the default MathEditorKit.
 */
class OperandState extends BaseFormulaPane
{
	private final SubscriptPanel owner;

	OperandState(SubscriptPanel owner)
	{
		this.owner=owner;
	}
}
