package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    ButtonHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.buttonMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.buttonMouseExited(owner, evt);
    }
}
