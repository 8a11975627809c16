/*
 * Formula pane keeping a final reference to its SumOverIndexSetTemplate; its default editor kit is
 * an IndexedSumBlankKit for this pane in mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumOverIndexSetTemplate, edited with IndexedSumBlankKit.
 */
class IndexedSumBlankPane extends BaseFormulaPane
{
	private final SumOverIndexSetTemplate owner;

	IndexedSumBlankPane(SumOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IndexedSumBlankKit(this, 0);
	}
}
