package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitD extends BaseFormulaPane
{
	private final DefiniteIntegralTemplate owner;

	ViewKitD(DefiniteIntegralTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new RowCell(this, 0);
	}
}
