/*
 * Pairs an AccentState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class AccentCell extends MathEditorKit
{
	private final AccentState accent;
	
	AccentCell(AccentState accent, int frameID)
	{
		super(frameID);
		this.accent=accent;
	}

}
