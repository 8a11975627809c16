/*
 * Base formula pane of an UnderOverscriptBox, which it keeps in parentFractionBox2; its editor kit
 * is a new UnderOverBaseKit in mode 0.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class UnderOverBasePane
  extends BaseFormulaPane
{
    UnderOverBasePane (UnderOverscriptBox box) {
    	parentFractionBox2 = box;
    }
    
    public EditorKit createDefaultEditorKit () {
    	return(new UnderOverBaseKit(this, 0));
	}
    private final UnderOverscriptBox parentFractionBox2;
}
