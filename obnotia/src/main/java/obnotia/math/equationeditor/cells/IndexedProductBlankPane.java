/*
 * Formula pane keeping a final reference to its ProductOverIndexSetTemplate; its default editor
 * kit is an IndexedProductBlankKit for this pane in mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductOverIndexSetTemplate, edited with IndexedProductBlankKit.
 */
class IndexedProductBlankPane extends BaseFormulaPane
{
	private final ProductOverIndexSetTemplate owner;

	IndexedProductBlankPane(ProductOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IndexedProductBlankKit(this, 0);
	}
}
