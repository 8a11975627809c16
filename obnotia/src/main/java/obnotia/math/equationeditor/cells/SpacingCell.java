/*
 * Pairs a SpacingState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class SpacingCell extends MathEditorKit
{
	private final SpacingState spacing;
	
	SpacingCell(SpacingState spacing, int frameID)
	{
		super(frameID);
		this.spacing=spacing;
	}
}
