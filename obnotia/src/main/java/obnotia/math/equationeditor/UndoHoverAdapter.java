/*
 * Relays mouse-entered and mouse-exited events to the matching static undo handlers on
 * EquationEditor, passing along the owner editor. Other mouse callbacks do nothing.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UndoHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    UndoHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.undoMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.undoMouseExited(owner, evt);
    }
}
