package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of FractionTemplate, edited with UnderlineCell.
 */
class UnderlineState extends BaseFormulaPane
{
	private final FractionTemplate owner;

	UnderlineState(FractionTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new UnderlineCell(this, 0);
	}
}
