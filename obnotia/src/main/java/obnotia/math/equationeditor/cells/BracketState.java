package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with BracketCell; no template of this package creates one.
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
