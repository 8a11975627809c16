/*
 * Formula pane using a MathEditorKit in mode 1. Its source text is the inherited source wrapped
 * between two literals passed through xorDecode.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

public class SquareRootPane extends BaseFormulaPane
    implements Editable {
  public SquareRootPane() {
    // If setEditorKit throws, the Throwable is ignored and construction still completes, leaving
    // the pane with whatever kit it already had.
    try {
      setEditorKit((EditorKit)new MathEditorKit(1));
    } catch(Throwable t) {}
  }

  public String getSource() {
    StringBuffer sb = new StringBuffer(xorDecode(""));
    sb.append(super.getSource());
    sb.append(xorDecode(""));
    return sb.toString();
  }

  // XOR-decodes an encoded literal with a five-key cycle
  private static String xorDecode(String s) {
    char[] chars = s.toCharArray();
    int length = chars.length;
    int pos = 0;
    int pending;
    // pending starts at 1 for any length except 1, so the first outer pass compares pos with the
    // length before any character is touched.
    if(length == 1)
      pending = 0;
    else
      pending = 1;
    // Each outer pass either returns once pos reaches the length, or lets the inner loop XOR the
    // character at pos with the key for pos % 5 and advance pos. So every character is changed
    // exactly once: a 3-character input is processed at indices 0, 1 and 2, and then the method
    // returns.
    while(true) {
      if(pending != 0) {
        if(pos >= length)
          return new String(chars);
        pending = 0;
        continue;
      }
      char[] target = chars;
      int index = pos;
      while(true) {
        char ch = target[index];
        int key;
        switch(pos % 5) {
          case 0:
            key = 110;
            break;
          case 1:
            key = 52;
            break;
          case 2:
            key = 89;
            break;
          case 3:
            key = 98;
            break;
          default:
            key = 111;
            break;
        }
        target[index] = (char)(ch ^ key);
        pos++;
        if(length != 0) {
          pending = 1;
          break;
        }
        target = chars;
        index = length;
      }
    }
  }
}
