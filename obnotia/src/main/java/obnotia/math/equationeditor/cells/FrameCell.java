/*
 * Pairs a FrameState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class FrameCell extends MathEditorKit
{
	private final FrameState frame;
	
	FrameCell(FrameState frame, int frameID)
	{
		super(frameID);
		this.frame=frame;
	}
}
