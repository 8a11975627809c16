package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitI extends BaseFormulaPane
{
	private final DivergenceTemplate owner;

	ViewKitI(DivergenceTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitIEditorKit(this, 0);
	}
}
