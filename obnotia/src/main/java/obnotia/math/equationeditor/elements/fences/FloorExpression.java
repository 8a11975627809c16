package obnotia.math.equationeditor.elements.fences;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

/**
 * Pane that shows its content between floor brackets (view kind 26).
 */
public class FloorExpression extends BaseFormulaPane implements Editable
{
	public FloorExpression()
	{
		super();
		setEditorKit(new MathEditorKit(26));
	}
}
