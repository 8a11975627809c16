package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumTemplate, edited with the default MathEditorKit.
 */
class SumOperandPane extends BaseFormulaPane
{
	private final SumTemplate owner;

	SumOperandPane(SumTemplate owner)
	{
		this.owner=owner;
	}
}
