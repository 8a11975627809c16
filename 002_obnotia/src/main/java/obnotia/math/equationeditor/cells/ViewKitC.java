package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitC extends BaseFormulaPane
{
	private final DefiniteIntegralTemplate owner;

	ViewKitC(DefiniteIntegralTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitCEditorKit(this, 0);
	}
}
