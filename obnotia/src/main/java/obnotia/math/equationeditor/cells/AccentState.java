package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with AccentCell; no template of this package creates one.
 */
class AccentState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	AccentState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new AccentCell(this, 0);
	}
}
