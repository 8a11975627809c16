package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FractionHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    FractionHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.fractionMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.fractionMouseExited(owner, evt);
    }
}
