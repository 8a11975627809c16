package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumTemplate, edited with the default MathEditorKit.
 */
class IndexState extends BaseFormulaPane
{
	private final SumTemplate owner;

	IndexState(SumTemplate owner)
	{
		this.owner=owner;
	}
}
