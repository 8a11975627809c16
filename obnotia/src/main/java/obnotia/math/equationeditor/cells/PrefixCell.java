/*
 * Pairs a PrefixState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class PrefixCell extends MathEditorKit
{
	private final PrefixState prefix;
	
	PrefixCell(PrefixState prefix, int frameID)
	{
		super(frameID);
		this.prefix=prefix;
	}
}
