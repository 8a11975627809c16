package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleFlags extends MouseAdapter {
    private final EquationEditor owner;

    ToggleFlags(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.operatorsMouseEntered(owner, evt);
    }
}
