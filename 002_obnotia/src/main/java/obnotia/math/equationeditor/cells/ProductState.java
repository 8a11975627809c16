package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductOverIndexSetTemplate, edited with ProductCell.
 */
class ProductState extends BaseFormulaPane
{
	private final ProductOverIndexSetTemplate owner;

	ProductState(ProductOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ProductCell(this, 0);
	}
}
