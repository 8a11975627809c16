/*
 * Math editor kit for one IndexedSumIndexSetPane: it passes the frame ID to MathEditorKit and
 * keeps the pane it edits.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IndexedSumIndexSetKit extends MathEditorKit
{
	private final IndexedSumIndexSetPane stroke;
	
	IndexedSumIndexSetKit(IndexedSumIndexSetPane stroke, int frameID)
	{
		super(frameID);
		this.stroke=stroke;
	}
}
