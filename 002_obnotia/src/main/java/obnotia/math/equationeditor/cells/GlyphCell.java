package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class GlyphCell extends MathEditorKit
{
	private final ViewKitF bottomPane;
	
	GlyphCell(ViewKitF bottomPane, int frameID)
	{
		super(frameID);
		this.bottomPane=bottomPane;
	}

}
