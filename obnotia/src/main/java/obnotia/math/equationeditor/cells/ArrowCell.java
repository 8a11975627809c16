/*
 * Pairs an ArrowState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ArrowCell extends MathEditorKit
{
	private final ArrowState arrow;
	
	ArrowCell(ArrowState arrow, int frameID)
	{
		super(frameID);
		this.arrow=arrow;
	}
}
