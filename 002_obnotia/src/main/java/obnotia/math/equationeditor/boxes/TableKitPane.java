package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class TableKitPane
  extends BaseFormulaPane
{
    TableKitPane (UnderOverscriptBox box) {
    	parentFractionBox2 = box;
    }
    
    public EditorKit createDefaultEditorKit () {
    	return(new ZSlot(this, 0));
	}
    private final UnderOverscriptBox parentFractionBox2;
}
