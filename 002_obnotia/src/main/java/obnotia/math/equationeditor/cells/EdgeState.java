package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of Fraction, edited with EdgeCell.
 */
class EdgeState extends BaseFormulaPane
{
	private final Fraction owner;

	EdgeState(Fraction owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new EdgeCell(this, 0);
	}
}
