/*
 * Relays mouse-entered and mouse-exited events to the matching static redo handlers on
 * EquationEditor, passing along the owner editor. Other mouse callbacks do nothing.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RedoHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    RedoHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.redoMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.redoMouseExited(owner, evt);
    }
}
