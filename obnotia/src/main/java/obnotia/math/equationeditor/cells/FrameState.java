/*
 * Formula pane keeping a final reference to its SumTemplate; its default editor kit is a FrameCell
 * built for this pane with mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumTemplate, edited with FrameCell.
 */
class FrameState extends BaseFormulaPane
{
	private final SumTemplate owner;

	FrameState(SumTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new FrameCell(this, 0);
	}
}
