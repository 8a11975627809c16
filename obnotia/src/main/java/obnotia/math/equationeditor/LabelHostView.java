/*
 * A LabelView for the document's character runs that adds four inset getters, each returning zero;
 * construction records the view factory next to the element.
 */
package obnotia.math.equationeditor;

import javax.swing.text.Element;
import javax.swing.text.LabelView;

class LabelHostView extends LabelView {
    private final EquationViewFactory host;

    LabelHostView(EquationViewFactory editorKit, Element elem) {
        super(elem);
        this.host = editorKit;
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
