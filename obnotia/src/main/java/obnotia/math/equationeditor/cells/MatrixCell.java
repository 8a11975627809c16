/*
 * Pairs a MatrixState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class MatrixCell extends MathEditorKit
{
	private final MatrixState matrix;
	
	MatrixCell(MatrixState matrix, int frameID)
	{
		super(frameID);
		this.matrix=matrix;
	}
}
