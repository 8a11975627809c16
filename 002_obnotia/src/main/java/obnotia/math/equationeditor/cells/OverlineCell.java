package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class OverlineCell extends MathEditorKit
{
	private final OverlineState overline;
	
	OverlineCell(OverlineState overline, int frameID)
	{
		super(frameID);
		this.overline=overline;
	}
}
