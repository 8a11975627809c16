/*
 * Pairs an OperatorState with a frame ID for the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class OperatorCell extends MathEditorKit
{

private final OperatorState op;

OperatorCell(OperatorState op, int frameID)
{
	super(frameID);
	this.op=op;
}

}
