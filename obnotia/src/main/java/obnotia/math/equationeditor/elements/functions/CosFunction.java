package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the cosine function.
 */
public class CosFunction extends BaseFormulaPane implements Editable
{
	public CosFunction()
	{
		super();
	}
}
