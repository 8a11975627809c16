/*
 * Keeps its owning LimitTemplate in a final field and supplies a new SpacingCell, built from this
 * pane and 0, as its default editor kit.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of LimitTemplate, edited with SpacingCell.
 */
class SpacingState extends BaseFormulaPane
{
	private final LimitTemplate owner;

	SpacingState(LimitTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new SpacingCell(this, 0);
	}
}
