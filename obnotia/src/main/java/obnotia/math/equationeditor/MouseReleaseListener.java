/*
 * Passes each mouse release to TrialNoticePanel.handleMouseEvent with the panel given at
 * construction; presses, clicks and other mouse events keep MouseAdapter's empty defaults.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse adapter for TrialNoticePanel.
 */
class MouseReleaseListener extends MouseAdapter {

    private final TrialNoticePanel target;

    MouseReleaseListener(TrialNoticePanel target) {
        this.target = target;
    }

    public void mouseReleased(MouseEvent mouseEvent) {
        TrialNoticePanel.handleMouseEvent(target, mouseEvent);
    }
}
