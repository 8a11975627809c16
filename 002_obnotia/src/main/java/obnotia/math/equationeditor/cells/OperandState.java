package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumTemplate, edited with the default MathEditorKit.
 */
class OperandState extends BaseFormulaPane
{
	private final SumTemplate owner;

	OperandState(SumTemplate owner)
	{
		this.owner=owner;
	}
}
