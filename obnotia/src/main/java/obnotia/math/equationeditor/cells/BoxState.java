package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with BoxCell; no template of this package creates one.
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
