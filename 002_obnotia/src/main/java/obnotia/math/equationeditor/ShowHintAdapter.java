package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ShowHintAdapter extends MouseAdapter {
    private final EquationEditor owner;

    ShowHintAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.hintMouseEntered(owner, evt);
    }
}
