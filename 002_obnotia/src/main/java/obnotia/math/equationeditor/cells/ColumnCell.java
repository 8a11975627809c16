package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ColumnCell extends MathEditorKit
{
	private final MultiPaneTopPane topPane;
	
	ColumnCell(MultiPaneTopPane topPane, int frameID)
	{
		super(frameID);
		this.topPane=topPane;
	}

}
