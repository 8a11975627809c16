package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class LimitCell extends MathEditorKit
{
	private final LimitState limit;
	
	LimitCell(LimitState limit, int frameID)
	{
		super(frameID);
		this.limit=limit;
	}
}
