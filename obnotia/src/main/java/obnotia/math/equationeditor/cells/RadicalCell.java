/*
 * Pairs a RadicalState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class RadicalCell extends MathEditorKit
{
	private final RadicalState radical;
 	
	RadicalCell(RadicalState radical, int frameID)
	{
		super(frameID);
		this.radical=radical;
	}

}
