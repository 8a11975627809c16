/*
 * Formula pane owned by a LimitTemplate; each createDefaultEditorKit call returns a new ArrowCell
 * in mode 0 bound to this pane.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of LimitTemplate, edited with ArrowCell.
 */
class ArrowState extends BaseFormulaPane
{
	private final LimitTemplate owner;

	ArrowState(LimitTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ArrowCell(this, 0);
	}
}
