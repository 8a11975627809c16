/*
 * Reuses SubscriptBox but swaps which pane is shown: rightPane becomes the editable script pane
 * and middlePane is hidden. Focus listeners, the label and refresh all work on mainPane and
 * rightPane. It needs its own XOR helper because the parent's is private and cannot be reached
 * from here. Typing or activating still returns focus to the editor that encloses the box.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.event.FocusListener;

import javax.swing.JTextPane;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.components.EquationTextPane;

public class SuperscriptBox
 extends SubscriptBox
{
        public SuperscriptBox () {
          // The SubscriptBox constructor has already hidden rightPane and cleared its border; this
          // turns the pane back on, while its border stays null.
          rightPane.setEditable(true);
          rightPane.setVisible(true);
          middlePane.setBorder(null);
          middlePane.setEditable(false);
          middlePane.setVisible(false);
        }

	/**
	 * Skips super, so the box never gets the listener. With instanceCount zero, mainPane, auxPane
	 * and rightPane each get it when non-null; otherwise only mainPane does.
	 */
	public void addFocusListener (FocusListener fl) {
          int flag = SubSuperscriptBox.instanceCount;
          JTextPane temp = mainPane;
          if (flag == 0){
            if (temp != null){ 
              mainPane.addFocusListener(fl);
            }
            temp = auxPane;
          }
          if (flag == 0){
            if (temp != null){ 
              auxPane.addFocusListener(fl);
            }
            temp = rightPane;
          }
          if (flag == 0){
            if (temp == null){
              return;
            }
            temp = rightPane;
          }
          temp.addFocusListener(fl);
        }

	public String getLabel () {
	  // The label order is base text, then script text, between two xorTransform2 results; both
	  // casts need EquationTextPane.
	  String s = xorTransform2("");
          s += ((EquationTextPane)mainPane).extractAllText();
          s += ((EquationTextPane)rightPane).extractAllText();
          s += xorTransform2("");
          return(s);
	}

	public void insertText (EquationEditor editor, String s) {
          editor.focusEnclosingEditor(this);
	}

	public void activate (EquationEditor editor) {
	  editor.focusEnclosingEditor(this);
	}

        /**
         * Moves focus from the main pane to the right pane with the caret at its
         * start; for any other pane the caret is placed locally.
         */
        public void refresh (JTextPane comp) {
          // With instanceCount non-zero, comp keeps focus and placeCaret runs after grabFocus.
          int flag = SubSuperscriptBox.instanceCount;
          if (flag == 0){
            if (comp == mainPane){
              ((EquationTextPane)rightPane).setCaretPosition(0);
              ((EquationTextPane)rightPane).getCaret().setVisible(true);
              comp = rightPane;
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
        private static String xorTransform2 (String s) {
          char[] chars = s.toCharArray();
          int i = 0;
          while (i < chars.length) {
            int mask;
            // Index 9 gives 9 % 5 = 4, which falls to the default mask 48. XOR with the same masks
            // twice restores the input.
            switch (i % 5) {
              case 0:
                mask = 46;
                break;
              case 1:
                mask = 90;
                break;
              case 2:
                mask = 106;
                break;
              case 3:
                mask = 18;
                break;
              default:
                mask = 48;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
          }
          return new String(chars);
        }

}
