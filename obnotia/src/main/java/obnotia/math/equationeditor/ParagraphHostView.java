/*
 * A ParagraphView whose top, left, right and bottom insets all return zero, replacing
 * CompositeView's insets so rows are laid out without padding; the view factory is stored at
 * construction.
 */
package obnotia.math.equationeditor;

import javax.swing.text.Element;
import javax.swing.text.ParagraphView;

class ParagraphHostView extends ParagraphView {
    private final EquationViewFactory host;

    ParagraphHostView(EquationViewFactory kit, Element elem) {
        super(elem);
        this.host = kit;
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
}
