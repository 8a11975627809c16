package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class DecorCell extends MathEditorKit
{
	private final DecorState decor;
	
	DecorCell(DecorState decor, int frameID)
	{
		super(frameID);
		this.decor=decor;
	}
}
