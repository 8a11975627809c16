/*
 * Relays mouse-entered and mouse-exited events to the matching static saveFile handlers on
 * EquationEditor, passing along the editor supplied at construction. Other mouse callbacks do
 * nothing.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SaveFileHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    SaveFileHoverAdapter(EquationEditor originator) {
        this.owner = originator;
    }

    public void mouseEntered(MouseEvent e) {
        EquationEditor.saveFileMouseEntered(owner, e);
    }

    public void mouseExited(MouseEvent e) {
        EquationEditor.saveFileMouseExited(owner, e);
    }
}
