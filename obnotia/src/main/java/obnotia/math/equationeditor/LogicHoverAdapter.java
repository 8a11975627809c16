/*
 * Relays mouse-enter events with the stored editor to a static EquationEditor handler;
 * MouseAdapter ignores all other mouse events.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LogicHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    LogicHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.logicMouseEntered(owner, evt);
    }
}
