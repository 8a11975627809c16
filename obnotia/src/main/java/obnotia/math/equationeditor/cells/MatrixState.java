package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A box pane edited with MatrixCell; no template of this package creates one.
 */
class MatrixState extends BaseFormulaPane
{
	private final SplitEditorPanel owner;

	MatrixState(SplitEditorPanel owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new MatrixCell(this, 0);
	}
}
