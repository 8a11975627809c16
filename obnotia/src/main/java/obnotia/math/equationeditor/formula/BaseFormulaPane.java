package obnotia.math.equationeditor.formula;

import java.awt.Container;

import javax.swing.JTextPane;
import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.components.EditorPanel;
import obnotia.math.equationeditor.components.EquationTextPane;

/**
 * An equation pane that stands inside another pane or box. Its content is
 * given under several names; every one of them ends in the text that the
 * pane extraction gives, so each subclass override is reached.
 */
public class BaseFormulaPane extends EquationTextPane {

    public BaseFormulaPane() {
        super();
    }

    public EditorKit createDefaultEditorKit() {
        return new MathEditorKit(0);
    }

    public String extractAllText() {
        return getSource();
    }

    public String getSource() {
        return getSourceText();
    }

    public String getSourceText() {
        return getFormulaText();
    }

    public String getFormulaText() {
        return super.extractAllText();
    }

    protected int getFontSize() {
        return getFont().getSize();
    }

    /**
     * Ends the input in this pane: the enclosing box moves on to its next
     * pane, or the caret goes behind this pane in its parent pane.
     */
    public void completeInput() {
        Container parent = getParent();
        while (parent != null && !(parent instanceof JTextPane)) {
            if (parent instanceof EditorPanel) {
                ((EditorPanel) parent).refresh(this);
                return;
            }
            parent = parent.getParent();
        }
        if (parent == null) return;
        EquationTextPane pane = (EquationTextPane) parent;
        pane.setCaretPosition(pane.getComponentEndOffset(this));
        pane.grabFocus();
    }
}
