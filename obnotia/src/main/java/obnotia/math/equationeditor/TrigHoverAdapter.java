/*
 * Relays mouse-entered and mouse-exited events to the matching static trig handlers on
 * EquationEditor, passing along the owner editor. Other mouse callbacks do nothing.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TrigHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    TrigHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.trigMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.trigMouseExited(owner, evt);
    }
}
