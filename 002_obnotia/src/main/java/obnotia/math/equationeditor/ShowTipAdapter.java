package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ShowTipAdapter extends MouseAdapter {
    private final EquationEditor owner;

    ShowTipAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.tipMouseEntered(owner, evt);
    }
}
