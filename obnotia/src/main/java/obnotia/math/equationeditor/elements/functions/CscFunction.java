package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the cosecant function.
 */
public class CscFunction extends BaseFormulaPane implements Editable
{
	public CscFunction()
	{
		super();
	}
}
