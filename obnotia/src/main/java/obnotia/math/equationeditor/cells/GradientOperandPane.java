/*
 * Formula pane owned by a GradientTemplate; its default editor kit is a GradientOperandKit built
 * for this pane in mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class GradientOperandPane extends BaseFormulaPane
{
	private final GradientTemplate owner;

	GradientOperandPane(GradientTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new GradientOperandKit(this, 0);
	}
}
