package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumOverIndexSetTemplate, edited with the default MathEditorKit.
 */
class MainPaneState extends BaseFormulaPane
{
	private final SumOverIndexSetTemplate owner;

	MainPaneState(SumOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}
}
