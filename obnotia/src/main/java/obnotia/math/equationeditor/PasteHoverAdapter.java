/*
 * Hands mouse-entered events to EquationEditor.pasteMouseEntered with the owning editor; other
 * mouse callbacks keep MouseAdapter's empty defaults.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PasteHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    PasteHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.pasteMouseEntered(owner, evt);
    }
}
