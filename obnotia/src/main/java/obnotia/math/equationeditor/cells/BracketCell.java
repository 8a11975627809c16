/*
 * Pairs a BracketState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class BracketCell extends MathEditorKit
{
	private final BracketState bracket;
	
	BracketCell(BracketState bracket, int frameID)
	{
		super(frameID);
		this.bracket=bracket;
	}
	
}
