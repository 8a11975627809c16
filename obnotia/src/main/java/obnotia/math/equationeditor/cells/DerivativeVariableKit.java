/*
 * Editor kit built with the given mode number, keeping a final reference to its
 * DerivativeVariablePane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class DerivativeVariableKit extends MathEditorKit
{
	private final DerivativeVariablePane underline;
	
	DerivativeVariableKit(DerivativeVariablePane underline, int frameID)
	{
		super(frameID);
		this.underline=underline;
	}
}
