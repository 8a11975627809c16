package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductOverIndexSetTemplate, edited with IntegralCell.
 */
class IntegralState extends BaseFormulaPane
{
	private final ProductOverIndexSetTemplate owner;

	IntegralState(ProductOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IntegralCell(this, 0);
	}
}
