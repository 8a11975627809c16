package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SplitEditorPanel, edited with MarkerCell.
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
