package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the inverse cosine function.
 */
public class ArccosFunction extends BaseFormulaPane implements Editable
{
	public ArccosFunction()
	{
		super();
	}
}
