package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitF extends BaseFormulaPane
{
	private final DefiniteIntegralTemplate owner;

	ViewKitF(DefiniteIntegralTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new GlyphCell(this, 0);
	}
}
