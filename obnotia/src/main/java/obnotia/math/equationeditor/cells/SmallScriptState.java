package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with SmallScriptCell; no template of this package creates one.
 */
class SmallScriptState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	SmallScriptState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new SmallScriptCell(this, 0);
	}
}
