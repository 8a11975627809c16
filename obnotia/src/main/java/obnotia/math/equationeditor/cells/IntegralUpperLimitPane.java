/*
 * Formula pane owned by a DefiniteIntegralTemplate whose default editor kit is a new
 * IntegralUpperLimitKit bound to this pane with frame ID 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class IntegralUpperLimitPane extends BaseFormulaPane
{
	private final DefiniteIntegralTemplate owner;

	IntegralUpperLimitPane(DefiniteIntegralTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IntegralUpperLimitKit(this, 0);
	}
}
