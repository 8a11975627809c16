/*
 * Editor kit built with the given mode number, keeping a final reference to its
 * IndexedProductAuxPane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IndexedProductAuxKit extends MathEditorKit
{
	private final IndexedProductAuxPane sigma;
	
	IndexedProductAuxKit(IndexedProductAuxPane sigma, int frameID)
	{
		super(frameID);
		this.sigma=sigma;
	}
}
