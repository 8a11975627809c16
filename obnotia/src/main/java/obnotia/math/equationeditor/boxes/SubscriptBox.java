/*
 * Builds a subscript box on top of SubSuperscriptBox that uses only mainPane and middlePane;
 * rightPane is hidden and read-only from construction. Focus listeners are attached to the panes
 * instead of the box. The label joins the texts of the two visible panes, and refresh moves focus
 * from the main pane into the middle pane. Typing or activating through the EquationEditor sends
 * focus back to the editor that encloses this box.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.event.FocusListener;

import javax.swing.JTextPane;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.components.EquationTextPane;

public class SubscriptBox
 extends SubSuperscriptBox
{
        /**
         * Runs after the SubSuperscriptBox constructor, so rightPane already exists here;
         * SuperscriptBox later turns it back on but keeps the null border set here.
         */
        public SubscriptBox () {
          rightPane.setBorder(null);
          rightPane.setEditable(false);
          rightPane.setVisible(false);
        }

	/**
	 * Does not call super, so the box itself never gets the listener. With instanceCount zero,
	 * mainPane gets it when non-null, and middlePane gets it provided rightPane is non-null;
	 * otherwise only mainPane does.
	 */
	public void addFocusListener (FocusListener fl) {
          int flag = SubSuperscriptBox.instanceCount;
          JTextPane temp = mainPane;
          if (flag == 0){
            if (temp != null){ 
              mainPane.addFocusListener(fl);
            }
            temp = rightPane;
          }
          if (flag == 0){
            if (temp == null){
              return;
            }
            temp = middlePane;
          }
          temp.addFocusListener(fl);
        }

	public String getLabel () {
	  // Both casts throw ClassCastException unless mainPane and middlePane are EquationTextPane
	  // instances; the pane texts sit between two xorTransform results.
	  String s = xorTransform("");
          s += ((EquationTextPane)mainPane).extractAllText();
          s += ((EquationTextPane)middlePane).extractAllText();
          s += xorTransform("");
          return(s);
	}

	public void insertText (EquationEditor editor, String s) {
          editor.focusEnclosingEditor(this);
	}

	public void activate (EquationEditor editor) {
	  editor.focusEnclosingEditor(this);
	}

        /**
         * Moves focus from the main pane to the middle pane with the caret at its
         * start; for any other pane the caret is placed locally.
         */
        public void refresh (JTextPane comp) {
          // With instanceCount non-zero, comp itself takes focus and placeCaret runs afterwards.
          int flag = SubSuperscriptBox.instanceCount;
          if (flag == 0){
            if (comp == mainPane){
              ((EquationTextPane)middlePane).setCaretPosition(0);
              ((EquationTextPane)middlePane).getCaret().setVisible(true);
              comp = middlePane;
            }
            else{
              placeCaret();
              return;
            }
          }
          ((EquationTextPane)comp).grabFocus();
          if (flag == 0){
            return;
          }
          placeCaret();
        }

        /**
         * XOR-masks each character with a rotating five-value key.
         */
        private static String xorTransform (String s) {
          char[] chars = s.toCharArray();
          int i = 0;
          while (i < chars.length) {
            int mask;
            // The masks repeat every five characters: index 7 gives 7 % 5 = 2 and so mask 36.
            // Applying the method twice returns the input.
            switch (i % 5) {
              case 0:
                mask = 84;
                break;
              case 1:
                mask = 103;
                break;
              case 2:
                mask = 36;
                break;
              case 3:
                mask = 40;
                break;
              default:
                mask = 93;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
          }
          return new String(chars);
        }
}
