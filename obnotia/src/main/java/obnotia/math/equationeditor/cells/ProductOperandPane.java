/*
 * Formula pane owned by a ProductTemplate whose default editor kit is a new ProductOperandKit
 * bound to this pane with frame ID 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductTemplate, edited with ProductOperandKit.
 */
class ProductOperandPane extends BaseFormulaPane
{
	private final ProductTemplate owner;

	ProductOperandPane(ProductTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ProductOperandKit(this, 0);
	}
}
