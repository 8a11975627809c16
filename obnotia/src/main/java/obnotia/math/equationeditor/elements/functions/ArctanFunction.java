package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the inverse tangent function.
 */
public class ArctanFunction extends BaseFormulaPane implements Editable
{
	public ArctanFunction()
	{
		super();
	}
}
