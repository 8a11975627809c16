/*
 * Keeps its owning SumTemplate in a final field and supplies a new ShadeCell, built from this pane
 * and 0, as its default editor kit.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumTemplate, edited with ShadeCell.
 */
class ShadeState extends BaseFormulaPane
{
	private final SumTemplate owner;

	ShadeState(SumTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ShadeCell(this, 0);
	}
}
