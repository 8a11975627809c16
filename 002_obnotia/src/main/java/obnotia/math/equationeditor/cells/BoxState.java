package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SplitEditorPanel, edited with BoxCell.
 */
class BoxState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	BoxState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new BoxCell(this, 0);
	}
}
