package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class RowCell extends MathEditorKit
{
	private final ViewKitD auxPane;
	
	RowCell(ViewKitD auxPane, int frameID)
	{
		super(frameID);
		this.auxPane=auxPane;
	}
}
