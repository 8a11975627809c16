package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the sine function.
 */
public class SinFunction extends BaseFormulaPane implements Editable
{
	public SinFunction()
	{
		super();
	}
}
