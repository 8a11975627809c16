package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with RadicalCell; no template of this package creates one.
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
