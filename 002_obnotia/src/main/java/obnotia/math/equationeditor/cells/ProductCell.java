package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ProductCell extends MathEditorKit
{
	private final ProductState product;
	
	ProductCell(ProductState product, int frameID)
	{
		super(frameID);
		this.product=product;
	}
}
