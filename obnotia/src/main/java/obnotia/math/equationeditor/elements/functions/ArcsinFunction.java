package obnotia.math.equationeditor.elements.functions;

import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that holds the argument of the inverse sine function.
 */
public class ArcsinFunction extends BaseFormulaPane implements Editable
{
	public ArcsinFunction()
	{
		super();
	}
}
