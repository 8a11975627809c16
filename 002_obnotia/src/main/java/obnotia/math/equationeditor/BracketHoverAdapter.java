package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BracketHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    BracketHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.bracketMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.bracketMouseExited(owner, evt);
    }
}
