/*
 * Formula pane for one cell of a Matrix. It keeps its owning Matrix, and its default editor kit is
 * a plain MathEditorKit in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

class MatrixCellPane
 extends BaseFormulaPane
{
	MatrixCellPane (Matrix matrix) {
		parentMatrix = matrix;
	}

	public EditorKit createDefaultEditorKit () {
		return(new MathEditorKit(0));
	}
 private final Matrix parentMatrix;
}
