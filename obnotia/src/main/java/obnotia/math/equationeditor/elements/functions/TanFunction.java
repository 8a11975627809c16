package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the tangent function.
 */
public class TanFunction extends BaseFormulaPane implements Editable
{
	public TanFunction()
	{
		super();
	}
}
