/*
 * Relays mouse enter and exit events to separate static EquationEditor handlers, each receiving
 * the stored editor along with the event.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FencesHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    FencesHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.fencesMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.fencesMouseExited(owner, evt);
    }
}
