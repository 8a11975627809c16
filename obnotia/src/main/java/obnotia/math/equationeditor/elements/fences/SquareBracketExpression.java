package obnotia.math.equationeditor.elements.fences;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that shows its content between square brackets (view kind 21).
 */
public class SquareBracketExpression extends BaseFormulaPane implements Editable
{
	public SquareBracketExpression()
	{
		super();
		setEditorKit(new MathEditorKit(21));
	}
}
