package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductOverIndexSetTemplate, edited with SummationCell.
 */
class SummationState extends BaseFormulaPane
{
	private final ProductOverIndexSetTemplate owner;

	SummationState(ProductOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new SummationCell(this, 0);
	}
}
