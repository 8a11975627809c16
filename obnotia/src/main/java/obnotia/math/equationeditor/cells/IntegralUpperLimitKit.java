/*
 * Math editor kit for one IntegralUpperLimitPane: it passes the frame ID to MathEditorKit and
 * keeps the pane it edits.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IntegralUpperLimitKit extends MathEditorKit
{
	private final IntegralUpperLimitPane topPane;
	
	IntegralUpperLimitKit(IntegralUpperLimitPane topPane, int frameID)
	{
		super(frameID);
		this.topPane=topPane;
	}

}
