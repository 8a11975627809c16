package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of PartialDerivativeTemplate, edited with OverlineCell.
 */
class OverlineState extends BaseFormulaPane
{
	private final PartialDerivativeTemplate owner;

	OverlineState(PartialDerivativeTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new OverlineCell(this, 0);
	}
}
