/*
 * Editor kit built with the given mode number, keeping a final reference to its
 * IndexedSumBlankPane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IndexedSumBlankKit extends MathEditorKit
{
	private final IndexedSumBlankPane edge;
	
	IndexedSumBlankKit(IndexedSumBlankPane edge, int frameID)
	{
		super(frameID);
		this.edge=edge;
	}
}
