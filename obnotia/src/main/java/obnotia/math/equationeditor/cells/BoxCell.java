/*
 * Pairs a BoxState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class BoxCell extends MathEditorKit
{
	private final BoxState box;
	
	BoxCell(BoxState box, int frameID)
	{
		super(frameID);
		this.box=box;
	}
}
