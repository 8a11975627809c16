/*
 * Math editor kit for one IntegralLowerLimitPane: it passes the frame ID to MathEditorKit and
 * keeps the pane it edits.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IntegralLowerLimitKit extends MathEditorKit
{
	private final IntegralLowerLimitPane bottomPane;
	
	IntegralLowerLimitKit(IntegralLowerLimitPane bottomPane, int frameID)
	{
		super(frameID);
		this.bottomPane=bottomPane;
	}

}
