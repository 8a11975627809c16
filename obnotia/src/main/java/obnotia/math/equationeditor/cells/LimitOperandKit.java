/*
 * Math editor kit for one LimitOperandPane: it passes the frame ID to MathEditorKit and keeps the
 * pane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class LimitOperandKit extends MathEditorKit
{
	private final LimitOperandPane limit;
	
	LimitOperandKit(LimitOperandPane limit, int frameID)
	{
		super(frameID);
		this.limit=limit;
	}
}
