package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with FractionCell; no template of this package creates one.
 */
class FractionState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	FractionState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new FractionCell(this, 0);
	}
}
