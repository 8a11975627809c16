package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SplitEditorPanel, edited with RadicalCell.
 */
class RadicalState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	RadicalState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new RadicalCell(this, 0);
	}
}
