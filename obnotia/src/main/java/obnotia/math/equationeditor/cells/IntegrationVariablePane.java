/*
 * Formula pane owned by a DefiniteIntegralTemplate whose default editor kit is a new
 * IntegrationVariableKit bound to this pane with frame ID 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class IntegrationVariablePane extends BaseFormulaPane
{
	private final DefiniteIntegralTemplate owner;

	IntegrationVariablePane(DefiniteIntegralTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IntegrationVariableKit(this, 0);
	}
}
