package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class UnderlineCell extends MathEditorKit
{
	private final UnderlineState underline;
	
	UnderlineCell(UnderlineState underline, int frameID)
	{
		super(frameID);
		this.underline=underline;
	}
}
