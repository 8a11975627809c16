/*
 * Forwards mouse-enter events with the stored editor to a static EquationEditor handler; other
 * mouse events fall to MouseAdapter's empty defaults.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GreekHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    GreekHoverAdapter(EquationEditor originator) {
        this.owner = originator;
    }

    public void mouseEntered(MouseEvent e) {
        EquationEditor.greekMouseEntered(owner, e);
    }
}
