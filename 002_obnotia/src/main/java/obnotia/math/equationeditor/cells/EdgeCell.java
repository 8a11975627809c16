package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class EdgeCell extends MathEditorKit
{
	private final EdgeState edge;
	
	EdgeCell(EdgeState edge, int frameID)
	{
		super(frameID);
		this.edge=edge;
	}
}
