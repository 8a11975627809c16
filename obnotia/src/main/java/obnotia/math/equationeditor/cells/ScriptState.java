package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with ScriptCell; no template of this package creates one.
 */
class ScriptState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	ScriptState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ScriptCell(this, 0);
	}
}
