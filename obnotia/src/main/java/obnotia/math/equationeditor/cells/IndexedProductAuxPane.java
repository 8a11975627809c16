/*
 * Formula pane keeping a final reference to its ProductOverIndexSetTemplate; its default editor
 * kit is an IndexedProductAuxKit for this pane in mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductOverIndexSetTemplate, edited with IndexedProductAuxKit.
 */
class IndexedProductAuxPane extends BaseFormulaPane
{
	private final ProductOverIndexSetTemplate owner;

	IndexedProductAuxPane(ProductOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IndexedProductAuxKit(this, 0);
	}
}
