/*
 * Formula pane owned by a DefiniteIntegralTemplate whose default editor kit is a new IntegrandKit
 * bound to this pane with mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class IntegrandPane extends BaseFormulaPane
{
	private final DefiniteIntegralTemplate owner;

	IntegrandPane(DefiniteIntegralTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new IntegrandKit(this, 0);
	}
}
