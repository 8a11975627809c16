package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with TintCell; no template of this package creates one.
 */
class TintState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	TintState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new TintCell(this, 0);
	}
}
