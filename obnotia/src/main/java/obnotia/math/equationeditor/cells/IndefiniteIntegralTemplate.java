/*
 * Reuses the DefiniteIntegralTemplate layout with its two limit panes turned off: they are
 * disabled, read-only and given zero preferred width. As a result the parent's width sum and the
 * main pane's x position leave no room for them, while their heights still count. getLabel and
 * insertText are overridden to cover only the main and auxiliary panes.
 */
package obnotia.math.equationeditor.cells;

import java.awt.Dimension;

import javax.swing.JLabel;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.components.EquationTextPane;

public class IndefiniteIntegralTemplate
    extends DefiniteIntegralTemplate
{
    JLabel leftLabel;
    JLabel rightLabel;

    public IndefiniteIntegralTemplate()
    {
        topPane.setEnabled(false);
        bottomPane.setEnabled(false);
        bottomPane.setEditable(false);
        topPane.setEditable(false);
        bottomPane.setEditable(false);
        // setPreferredSize fixes the size, so later font changes, such as those made in
        // afterNotify, no longer alter the heights of these panes.
        bottomPane.setPreferredSize(
            new Dimension(
                0,
                bottomPane.getPreferredSize().height));
        topPane.setPreferredSize(
            new Dimension(
                0,
                topPane.getPreferredSize().height));

    }

    public String getLabel()
    {
        return unscramble("") +
            unscramble("") +
            ((EquationTextPane)auxPane).extractAllText() +
            unscramble("") +
            ((EquationTextPane)mainPane).extractAllText() +
            unscramble("");
    }

    public void insertText(EquationEditor ed, String text)
    {
        // In mode 0 a match on the first literal makes mainPane active and a match on the second
        // focuses the enclosing editor; in other modes only the first literal is tried, and it
        // leads to the enclosing editor.
        int mode = DefiniteIntegralTemplate.mode;
        boolean matched = text.equals(unscramble(""));
        if(mode == 0)
        {
            if(matched)
            {
                EquationEditor.activeComponent=mainPane;
                return;
            }
            matched = text.equals(unscramble(""));
        }
        if(matched)
            ed.focusEnclosingEditor(this);
    }

    public boolean isEnabledFor(EquationEditor ed)
    {
        return true;
    }

    public void activate(EquationEditor ed)
    {
    }
    
	// Decodes an XOR-scrambled string literal.
	private static String unscramble(String s) {
		char[] chars = s.toCharArray();
		int len = chars.length;
		boolean valid = len > 0;
		if (valid)
		{
			for (int i = 0; i < len; i++) {
				chars[i] =(char)(chars[i] ^ (char)("nK*\f[".charAt(i % 5)));
			}
		}
		return new String(chars);
	}    

}
