/*
 * Formula pane owned by a SumOverIndexSetTemplate; each call to createDefaultEditorKit returns a
 * new IndexedSumIndexSetKit bound to this pane with frame ID 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumOverIndexSetTemplate, edited with IndexedSumIndexSetKit.
 */
class IndexedSumIndexSetPane extends BaseFormulaPane
{
	private final SumOverIndexSetTemplate owner;

	IndexedSumIndexSetPane(SumOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IndexedSumIndexSetKit(this, 0);
	}
}
