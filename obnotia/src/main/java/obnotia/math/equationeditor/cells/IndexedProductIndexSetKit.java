/*
 * Editor kit built with the given mode number, keeping a final reference to its
 * IndexedProductIndexSetPane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IndexedProductIndexSetKit extends MathEditorKit
{
	private final IndexedProductIndexSetPane label;
	
	IndexedProductIndexSetKit(IndexedProductIndexSetPane label, int frameID)
	{
		super(frameID);
		this.label=label;
	}
}
