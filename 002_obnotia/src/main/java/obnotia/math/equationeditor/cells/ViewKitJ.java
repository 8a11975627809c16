package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class ViewKitJ extends BaseFormulaPane
{
	private final LabeledField2 owner;

	ViewKitJ(LabeledField2 owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ViewKitJEditorKit(this, 0);
	}
}
