/*
 * A formula pane on MathEditorKit kind 14 whose extractAllText wraps the inherited text and the
 * value field in decoded pieces. Those pieces come from decodeString, which XORs each character
 * with a five-entry key indexed by position modulo 5.
 */
package obnotia.math.equationeditor.decorations;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

public class CurlyUpperBracePane extends BaseFormulaPane implements Editable
{
	String label="";
	String value=decodeString("");
	
	public CurlyUpperBracePane()
	{
		super();
		setEditorKit(new MathEditorKit(14));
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
			ignoreArray[i] = (char) (ignoreArray[i] ^ new int[]{76,10,71,60,73}[i%5]);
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
