package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IntegralCell extends MathEditorKit
{
	private final IntegralState integral;
	
	IntegralCell(IntegralState integral, int frameID)
	{
		super(frameID);
		this.integral=integral;
	}
}
