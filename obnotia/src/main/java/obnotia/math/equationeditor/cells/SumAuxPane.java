package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumTemplate, edited with the default MathEditorKit.
 */
class SumAuxPane extends BaseFormulaPane
{
	private final SumTemplate owner;

	SumAuxPane(SumTemplate owner)
	{
		this.owner=owner;
	}
}
