/*
 * Formula pane owned by a SumOverIndexSetTemplate whose default editor kit is a new
 * IndexedSumOperandKit bound to this pane with frame ID 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of SumOverIndexSetTemplate, edited with IndexedSumOperandKit.
 */
class IndexedSumOperandPane extends BaseFormulaPane
{
	private final SumOverIndexSetTemplate owner;

	IndexedSumOperandPane(SumOverIndexSetTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IndexedSumOperandKit(this, 0);
	}
}
