package obnotia.math.equationeditor.elements.fences;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that shows its content between round parentheses (view kind 20).
 */
public class ParenthesisExpression extends BaseFormulaPane implements Editable
{
	public ParenthesisExpression()
	{
		super();
		setEditorKit(new MathEditorKit(20));
	}
}
