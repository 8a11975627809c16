/*
 * Math editor kit for one ProductAuxPane: it passes the frame ID to MathEditorKit and keeps the
 * pane.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ProductAuxKit extends MathEditorKit
{
	private final ProductAuxPane cluster;
	
	ProductAuxKit(ProductAuxPane cluster, int frameID)
	{
		super(frameID);
		this.cluster=cluster;
	}
}
