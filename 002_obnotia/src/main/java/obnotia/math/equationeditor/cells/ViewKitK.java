package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitK extends BaseFormulaPane
{
	private final GradientTemplate owner;

	ViewKitK(GradientTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitKEditorKit(this, 0);
	}
}
