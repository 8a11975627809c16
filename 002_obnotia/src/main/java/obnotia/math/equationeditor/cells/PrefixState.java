package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of FractionPanel, edited with PrefixCell.
 */
class PrefixState extends BaseFormulaPane
{
	private final FractionPanel owner;

	PrefixState(FractionPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new PrefixCell(this, 0);
	}
}
