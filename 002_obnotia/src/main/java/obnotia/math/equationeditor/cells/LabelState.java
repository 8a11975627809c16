package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductOverIndexSetTemplate, edited with LabelCell.
 */
class LabelState extends BaseFormulaPane
{
	private final ProductOverIndexSetTemplate owner;

	LabelState(ProductOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new LabelCell(this, 0);
	}
}
