/*
 * Formula pane keeping a final reference to its ProductOverIndexSetTemplate; its default editor
 * kit is an IndexedProductIndexSetKit for this pane in mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductOverIndexSetTemplate, edited with IndexedProductIndexSetKit.
 */
class IndexedProductIndexSetPane extends BaseFormulaPane
{
	private final ProductOverIndexSetTemplate owner;

	IndexedProductIndexSetPane(ProductOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IndexedProductIndexSetKit(this, 0);
	}
}
