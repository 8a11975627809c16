/*
 * Only windowClosing is overridden: it hands the TrialNoticePanel given at construction and the
 * event to TrialNoticePanel.handleWindowEvent, and all other window events do nothing.
 */
package obnotia.math.equationeditor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window adapter for TrialNoticePanel.
 */
class EditorWindowCloseListener extends WindowAdapter {

    private final TrialNoticePanel handler;

    EditorWindowCloseListener(TrialNoticePanel handler) {
        this.handler = handler;
    }

    public void windowClosing(WindowEvent windowEvent) {
        TrialNoticePanel.handleWindowEvent(handler, windowEvent);
    }
}
