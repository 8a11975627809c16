/*
 * Editor kit built with the given mode number, keeping a final reference to its
 * DerivativeFunctionPane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class DerivativeFunctionKit extends MathEditorKit
{
	private final DerivativeFunctionPane overline;
	
	DerivativeFunctionKit(DerivativeFunctionPane overline, int frameID)
	{
		super(frameID);
		this.overline=overline;
	}
}
