package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class StrokeCell extends MathEditorKit
{
	private final StrokeState stroke;
	
	StrokeCell(StrokeState stroke, int frameID)
	{
		super(frameID);
		this.stroke=stroke;
	}
}
