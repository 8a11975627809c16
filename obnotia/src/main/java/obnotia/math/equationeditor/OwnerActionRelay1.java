package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that passes each ActionEvent, together with its stored TrialNoticePanel, to the
 * static TrialNoticePanel.handleCancelAction, which does the work.
 */
class OwnerActionRelay1 implements ActionListener {

    private final TrialNoticePanel owner;


    OwnerActionRelay1(TrialNoticePanel owner0) {
        owner = owner0;
    }


    public void actionPerformed(ActionEvent ae) {
        TrialNoticePanel.handleCancelAction(owner, ae);
    }
}
