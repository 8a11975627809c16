/*
 * Formula pane owned by a LimitTemplate whose default editor kit is a new LimitOperandKit bound to
 * this pane with frame ID 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of LimitTemplate, edited with LimitOperandKit.
 */
class LimitOperandPane extends BaseFormulaPane
{
	private final LimitTemplate owner;

	LimitOperandPane(LimitTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new LimitOperandKit(this, 0);
	}
}
