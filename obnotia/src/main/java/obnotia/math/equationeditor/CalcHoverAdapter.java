package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards enter and exit events on the calc button to EquationEditor's static dispatchers;
 * entering drops the bracesMenu popup below the button when allowed.
 */
class CalcHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    CalcHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.calcMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.calcMouseExited(owner, evt);
    }
}
