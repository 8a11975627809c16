package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SplitEditorPanel, edited with BracketCell.
 */
class BracketState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	BracketState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new BracketCell(this, 0);
	}
}
