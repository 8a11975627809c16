package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of PartialDerivativeTemplate, edited with UnderlineCell.
 */
class UnderlineState extends BaseFormulaPane
{
	private final PartialDerivativeTemplate owner;

	UnderlineState(PartialDerivativeTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new UnderlineCell(this, 0);
	}
}
