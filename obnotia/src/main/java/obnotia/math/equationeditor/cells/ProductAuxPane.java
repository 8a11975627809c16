/*
 * Formula pane owned by a ProductTemplate whose default editor kit is a new ProductAuxKit bound to
 * this pane with frame ID 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductTemplate, edited with ProductAuxKit.
 */
class ProductAuxPane extends BaseFormulaPane
{
	private final ProductTemplate owner;

	ProductAuxPane(ProductTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ProductAuxKit(this, 0);
	}
}
