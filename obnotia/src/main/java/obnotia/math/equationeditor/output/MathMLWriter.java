package obnotia.math.equationeditor.output;

import java.awt.Component;
import java.awt.Container;

import javax.swing.text.View;

import obnotia.math.equationeditor.components.EquationTextPane;

/**
 * Writes the content of an equation pane: the text that the pane's own
 * extraction builds from its views, once the pane and every pane in it are
 * laid out (a pane has rows only after its layout).
 */
public class MathMLWriter {
    EquationTextPane pane;

    public MathMLWriter(EquationTextPane pane) {
        this.pane = pane;
    }

    public String write() {
        layout(pane);
        return pane.extractAllText();
    }

    void layout(Component component) {
        if (component instanceof EquationTextPane) {
            EquationTextPane textPane = (EquationTextPane) component;
            View root = textPane.getUI().getRootView(textPane);
            float width = textPane.getWidth() > 0 ? textPane.getWidth() : root.getPreferredSpan(View.X_AXIS);
            float height = textPane.getHeight() > 0 ? textPane.getHeight() : root.getPreferredSpan(View.Y_AXIS);
            root.setSize(width, height);
        }
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++) {
                layout(children[i]);
            }
        }
    }
}
