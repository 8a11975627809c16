package obnotia.math.equationeditor.formula;

import java.awt.Container;

import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.View;

/**
 * Section view of an equation pane that tells where the text of its first
 * row starts, so that boxes can line their panes up on one baseline.
 */
public class BaselineView extends BoxView {

    public BaselineView(Element element, int axis) {
        super(element, axis);
    }

    /**
     * Returns the distance from the top of this view to the top of the text
     * of its first row.
     */
    public float getBaseline() {
        float top = getTopInset();
        if (getViewCount() == 0) return top;
        View row = getView(0);
        Container c = getContainer();
        float ascent = c == null ? 0 : c.getFontMetrics(c.getFont()).getAscent();
        float rowBaseline = row.getAlignment(View.Y_AXIS) * row.getPreferredSpan(View.Y_AXIS);
        return top + Math.max(0, rowBaseline - ascent);
    }

    public float getBaselineOffset() {
        return getBaseline();
    }
}
