/*
 * Relays mouse-entered and mouse-exited events to the matching static openFile handlers on
 * EquationEditor, passing along the owner editor supplied at construction. Other mouse callbacks
 * do nothing.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OpenFileHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    OpenFileHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.openFileMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.openFileMouseExited(owner, evt);
    }
}
