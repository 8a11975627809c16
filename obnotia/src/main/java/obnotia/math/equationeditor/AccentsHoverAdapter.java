/*
 * Opens the accents palette when the pointer enters the accents button, by forwarding enter and
 * exit events to EquationEditor's static dispatchers for its owner.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AccentsHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    AccentsHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.accentsMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.accentsMouseExited(owner, evt);
    }
}
