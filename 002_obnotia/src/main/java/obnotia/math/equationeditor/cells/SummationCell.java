package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class SummationCell extends MathEditorKit
{
	private final SummationState sigma;
	
	SummationCell(SummationState sigma, int frameID)
	{
		super(frameID);
		this.sigma=sigma;
	}
}
