/*
 * A formula pane attached to a Matrix that supplies a MathEditorKit, constructed with 0, as its
 * default editor kit.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

class DefaultKitPaneC
 extends BaseFormulaPane
{
	DefaultKitPaneC (Matrix matrix) {
		parentMatrix = matrix;
	}

	/**
	 * @see   javax.swing.JEditorPane#createDefaultEditorKit
	 */
	public EditorKit createDefaultEditorKit () {
    // Returns a fresh kit instance per call, so no kit state is shared between panes.
    return(new MathEditorKit(0));
	}

  private final Matrix parentMatrix;

}
