package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitE extends BaseFormulaPane
{
	private final DefiniteIntegralTemplate owner;

	ViewKitE(DefiniteIntegralTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ColumnCell(this, 0);
	}
}
