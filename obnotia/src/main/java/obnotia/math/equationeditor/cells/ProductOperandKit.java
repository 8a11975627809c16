/*
 * Math editor kit for one ProductOperandPane: it passes the frame ID to MathEditorKit and keeps
 * the pane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ProductOperandKit extends MathEditorKit
{
	private final ProductOperandPane table;
	
	ProductOperandKit(ProductOperandPane table, int frameID)
	{
		super(frameID);
		this.table=table;
	}
}
