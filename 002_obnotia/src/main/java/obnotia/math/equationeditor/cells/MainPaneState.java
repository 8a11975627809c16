package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of Fraction, edited with the default MathEditorKit.
 */
class MainPaneState extends BaseFormulaPane
{
	private final Fraction owner;

	MainPaneState(Fraction owner)
	{
		this.owner=owner;
	}
}
