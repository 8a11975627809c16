/*
 * Math editor kit for one IndexedSumOperandPane: it passes the frame ID to MathEditorKit and keeps
 * the pane it edits.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IndexedSumOperandKit extends MathEditorKit
{
	private final IndexedSumOperandPane decor;
	
	IndexedSumOperandKit(IndexedSumOperandPane decor, int frameID)
	{
		super(frameID);
		this.decor=decor;
	}
}
