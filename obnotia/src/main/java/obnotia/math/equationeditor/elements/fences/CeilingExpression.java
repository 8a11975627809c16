package obnotia.math.equationeditor.elements.fences;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that shows its content between ceiling brackets (view kind 25).
 */
public class CeilingExpression extends BaseFormulaPane implements Editable
{
	public CeilingExpression()
	{
		super();
		setEditorKit(new MathEditorKit(25));
	}
}
