package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitA extends BaseFormulaPane
{
	private final CurlTemplate owner;

	ViewKitA(CurlTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitAEditorKit(this, 0);
	}
}
