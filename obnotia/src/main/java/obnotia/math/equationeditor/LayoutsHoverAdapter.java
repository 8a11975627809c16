/*
 * Routes mouse enter and exit events, each with the editor captured at construction, to matching
 * static EquationEditor handlers; other mouse events hit MouseAdapter's empty defaults.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LayoutsHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    LayoutsHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.layoutsMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.layoutsMouseExited(owner, evt);
    }
}
