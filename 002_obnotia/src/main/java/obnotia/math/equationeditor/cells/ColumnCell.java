package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ColumnCell extends MathEditorKit
{
	private final ViewKitE topPane;
	
	ColumnCell(ViewKitE topPane, int frameID)
	{
		super(frameID);
		this.topPane=topPane;
	}

}
