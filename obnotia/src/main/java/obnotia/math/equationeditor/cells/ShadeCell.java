/*
 * Pairs a ShadeState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ShadeCell extends MathEditorKit
{
	private final ShadeState shade;
	
	ShadeCell(ShadeState shade, int frameID)
	{
		super(frameID);
		this.shade=shade;
	}
}
