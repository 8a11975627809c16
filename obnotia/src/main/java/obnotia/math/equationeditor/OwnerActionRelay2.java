package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that hands each ActionEvent, along with its stored TrialNoticePanel, to the
 * static TrialNoticePanel.handleLaunchAction, which does the work.
 */
class OwnerActionRelay2 implements ActionListener {

    private final TrialNoticePanel owner;


    OwnerActionRelay2(TrialNoticePanel owner0) {
        owner = owner0;
    }


    public void actionPerformed(ActionEvent ae) {
        TrialNoticePanel.handleLaunchAction(owner, ae);
    }
}
