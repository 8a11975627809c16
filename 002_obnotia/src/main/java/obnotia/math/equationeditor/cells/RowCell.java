package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class RowCell extends MathEditorKit
{
	private final MultiPaneAuxPane auxPane;
	
	RowCell(MultiPaneAuxPane auxPane, int frameID)
	{
		super(frameID);
		this.auxPane=auxPane;
	}
}
