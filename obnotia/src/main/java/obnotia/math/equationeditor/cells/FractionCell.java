/*
 * Pairs a FractionState with a frame ID, which is handed on to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class FractionCell extends MathEditorKit
{
	private final FractionState fraction;
	
	FractionCell(FractionState fraction, int frameID)
	{
		super(frameID);
		this.fraction=fraction;
	}
}
