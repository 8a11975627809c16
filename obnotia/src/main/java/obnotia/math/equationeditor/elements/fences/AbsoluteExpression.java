package obnotia.math.equationeditor.elements.fences;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that shows its content between absolute value bars (view kind 24).
 */
public class AbsoluteExpression extends BaseFormulaPane implements Editable
{
	public AbsoluteExpression()
	{
		super();
		setEditorKit(new MathEditorKit(24));
	}
}
