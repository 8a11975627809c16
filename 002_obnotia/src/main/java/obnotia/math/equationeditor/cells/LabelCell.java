package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class LabelCell extends MathEditorKit
{
	private final LabelState label;
	
	LabelCell(LabelState label, int frameID)
	{
		super(frameID);
		this.label=label;
	}
}
