/*
 * Pairs a TintState with a frame ID for the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class TintCell extends MathEditorKit
{
	private final TintState tint;
	
	TintCell(TintState tint, int frameID)
	{
		super(frameID);
		this.tint=tint;
	}
}
