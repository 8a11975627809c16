/*
 * Formula pane owned by a DivergenceTemplate; its default editor kit is a DivergenceOperandKit
 * built for this pane in mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class DivergenceOperandPane extends BaseFormulaPane
{
	private final DivergenceTemplate owner;

	DivergenceOperandPane(DivergenceTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new DivergenceOperandKit(this, 0);
	}
}
