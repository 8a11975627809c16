/*
 * Pairs a MarkerState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class MarkerCell extends MathEditorKit
{
	private final MarkerState marker;
	
	MarkerCell(MarkerState marker, int frameID)
	{
		super(frameID);
		this.marker=marker;
	}
}
