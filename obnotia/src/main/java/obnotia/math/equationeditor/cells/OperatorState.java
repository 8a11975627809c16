package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with OperatorCell; no template of this package creates one.
 */
class OperatorState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	OperatorState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new OperatorCell(this, 0);
	}
}
