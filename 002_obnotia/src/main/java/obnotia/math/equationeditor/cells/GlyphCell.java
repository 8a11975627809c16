package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class GlyphCell extends MathEditorKit
{
	private final MultiPaneBottomPane bottomPane;
	
	GlyphCell(MultiPaneBottomPane bottomPane, int frameID)
	{
		super(frameID);
		this.bottomPane=bottomPane;
	}

}
