package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the cotangent function.
 */
public class CotFunction extends BaseFormulaPane implements Editable
{
	public CotFunction()
	{
		super();
	}
}
