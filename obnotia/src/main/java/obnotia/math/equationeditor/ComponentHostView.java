/*
 * A ComponentView for embedded components in the equation document, with all four insets fixed at
 * zero and span methods that measure the component's preferred size. When MathEditorKit.skipGuard
 * is set, each of the three span methods returns its axis argument unchanged instead of measuring.
 * syncBounds moves the embedded component's parent onto the allocation shape the caller passes in.
 */
package obnotia.math.equationeditor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JTextPane;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;

import obnotia.math.equationeditor.components.SplitEditorPanel;

public class ComponentHostView extends ComponentView {
    private final EquationViewFactory host;

    public ComponentHostView(EquationViewFactory editorKit, Element elem) {
        super(elem);
        this.host = editorKit;
    }

    /**
     * Sizes the component's parent, not the component itself, and does nothing while the component
     * has no parent. A Rectangle shape is used as is, and any other shape is reduced to its
     * bounding box.
     */
    public void syncBounds(Graphics g, Shape shape) {
        Rectangle bounds;
        Component comp = getComponent().getParent();
        if (comp != null) {
            if (shape instanceof Rectangle) {
                bounds = (Rectangle) shape;
            } else {
                bounds = shape.getBounds();
            }
            comp.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    public short getTopInset() {
        return (short) 0;
    }

    public short getLeftInset() {
        return (short) 0;
    }

    public short getRightInset() {
        return (short) 0;
    }

    public short getBottomInset() {
        return (short) 0;
    }

    /**
     * Axis 0 (View.X_AXIS) gives the preferred width and any other axis the preferred height, so
     * the maximum never exceeds the preferred size.
     */
    public float getMaximumSpan(int maximumSpan) {
        Component comp = getComponent();
        if (MathEditorKit.skipGuard) {
            return maximumSpan;
        }
        return maximumSpan == 0 ? (float) comp.getPreferredSize().width : (float) comp.getPreferredSize().height;
    }

    /**
     * On the Y axis this defers to ComponentView's maximum span. On X, a SplitEditorPanel reports
     * the wider of its two panes (main 40 and aux 60 gives 60), and any other component, text pane
     * included, reports its preferred width plus 5.
     */
    public float getFittedSpan(int preferredSpan) {
        boolean skip = MathEditorKit.skipGuard;
        Component c = getComponent();
        if (skip) {
            return preferredSpan;
        }
        if (preferredSpan != 0) {
            return super.getMaximumSpan(preferredSpan);
        }
        if (c instanceof JTextPane) {
            return c.getPreferredSize().width + 5;
        }
        if (c instanceof SplitEditorPanel) {
            return Math.max(((SplitEditorPanel) c).mainPane.getPreferredSize().width, ((SplitEditorPanel) c).auxPane.getPreferredSize().width);
        }
        return c.getPreferredSize().width + 5;
    }

    public float getComponentSpan(int preferredSpan) {
        Component comp = getComponent();
        if (MathEditorKit.skipGuard) {
            return preferredSpan;
        }
        // X uses the component's preferred width directly; every other axis defers to
        // ComponentView's preferred span.
        return preferredSpan != 0 ? super.getPreferredSpan(preferredSpan) : (float) comp.getPreferredSize().width;
    }
}
