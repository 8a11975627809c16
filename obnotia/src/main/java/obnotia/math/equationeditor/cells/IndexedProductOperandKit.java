/*
 * Editor kit built with the given mode number, keeping a final reference to its
 * IndexedProductOperandPane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IndexedProductOperandKit extends MathEditorKit
{
	private final IndexedProductOperandPane integral;
	
	IndexedProductOperandKit(IndexedProductOperandPane integral, int frameID)
	{
		super(frameID);
		this.integral=integral;
	}
}
