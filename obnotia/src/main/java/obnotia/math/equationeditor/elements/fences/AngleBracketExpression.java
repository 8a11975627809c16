package obnotia.math.equationeditor.elements.fences;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that shows its content between angle brackets (view kind 23).
 */
public class AngleBracketExpression extends BaseFormulaPane implements Editable
{
	public AngleBracketExpression()
	{
		super();
		setEditorKit(new MathEditorKit(23));
	}
}
