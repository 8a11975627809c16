package obnotia.math.equationeditor.elements.fences;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that shows its content between curly braces (view kind 22).
 */
public class BracesExpression extends BaseFormulaPane implements Editable
{
	public BracesExpression()
	{
		super();
		setEditorKit(new MathEditorKit(22));
	}
}
