package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the secant function.
 */
public class SecFunction extends BaseFormulaPane implements Editable
{
	public SecFunction()
	{
		super();
	}
}
