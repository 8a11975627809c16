package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with MarkerCell; no template of this package creates one.
 */
class MarkerState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	MarkerState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new MarkerCell(this, 0);
	}
}
