/*
 * Pairs a SuffixState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class SuffixCell extends MathEditorKit
{
	private final SuffixState suffix;
	
	SuffixCell(SuffixState suffix, int frameID)
	{
		super(frameID);
		this.suffix=suffix;
	}
}
