package obnotia.math.equationeditor.elements.delimiters;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that shows its content between double bars (a norm) (view kind 27).
 */
public class NormExpression extends BaseFormulaPane implements Editable
{
	public NormExpression()
	{
		super();
		setEditorKit(new MathEditorKit(27));
	}
}
