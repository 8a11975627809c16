package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    MenuHoverAdapter(EquationEditor originator) {
        this.owner = originator;
    }

    public void mouseEntered(MouseEvent e) {
        EquationEditor.menuMouseEntered(owner, e);
    }

    public void mouseExited(MouseEvent e) {
        EquationEditor.menuMouseExited(owner, e);
    }
}
