/*
 * A formula pane on MathEditorKit kind 16 whose extractAllText surrounds the inherited text and
 * the value field with decoded pieces. decodeString builds them by XORing each character with the
 * key entry at its position modulo 5.
 */
package obnotia.math.equationeditor.decorations;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

public class DotAccentPane extends BaseFormulaPane implements Editable
{
	String label="";
	String value=decodeString("");
	
	public DotAccentPane()
	{
		super();
		setEditorKit(new MathEditorKit(16));
	}

	public String extractAllText()
	{
		String result=decodeString("");;
		result+=super.extractAllText();
		result+=decodeString("");
		result+=value;
		result+=decodeString("");
		result+=decodeString("");
		return result;
	}
	private static String decodeString (String text) {
		char ignoreArray[] = text.toCharArray();
		int ignoreVar = ignoreArray.length;
		if (ignoreVar == 0) return "";
		boolean ignoreState = ignoreVar > 1;
		for (int i = 0; ignoreState ? i < ignoreVar: true; ) {
			ignoreArray[i] = (char) (ignoreArray[i] ^ new int[]{65,74,16,37,49}[i%5]);
			i++;
			if (ignoreVar != 0) {
				ignoreState = true;
			}
			else {
				ignoreArray = ignoreArray;
				ignoreState = i < ignoreVar;
				i = ignoreVar;
			}
		}
		return new String(ignoreArray);
	}

}
