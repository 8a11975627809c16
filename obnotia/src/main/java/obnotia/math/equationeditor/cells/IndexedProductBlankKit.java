/*
 * Editor kit built with the given mode number, keeping a final reference to its
 * IndexedProductBlankPane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IndexedProductBlankKit extends MathEditorKit
{
	private final IndexedProductBlankPane product;
	
	IndexedProductBlankKit(IndexedProductBlankPane product, int frameID)
	{
		super(frameID);
		this.product=product;
	}
}
