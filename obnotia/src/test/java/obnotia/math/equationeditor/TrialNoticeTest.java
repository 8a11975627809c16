/*
 * Checks the trial notice panel an editor holds: it sits on the editor's layered pane at the popup
 * layer, its OK button text parses as a day count from 0 to 30, and clicking OK or the second
 * button removes it from its parent. Each test gets a fresh fixture in open and releases it in
 * close. The Buy case makes a second fixture and closes it in a finally block, so it is released
 * even when an assertion fails.
 */
package obnotia.math.equationeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JLayeredPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TrialNoticeTest {
    EditorFixture fixture;
    TrialNoticePanel notice;

    @Before
    public void open() throws Exception {
        fixture = new EditorFixture();
        notice = fixture.editor.controller;
    }

    @After
    public void close() throws Exception {
        fixture.close();
    }

    @Test
    public void noticeShowsTheDaysLeftAndOkOrBuyDismissesIt() throws Exception {
        JLayeredPane layers = fixture.editor.getLayeredPane();
        assertSame(layers, notice.getParent());
        assertEquals(JLayeredPane.POPUP_LAYER.intValue(), layers.getLayer(notice));
        // shown and resized, the editor has run the trial check: the OK button tells the days left
        int days = Integer.parseInt(TrialNoticePanel.getOkButton(notice).getText());
        assertTrue(days >= 0 && days <= 30);

        EditorFixture.run(new Runnable() {
            public void run() {
                TrialNoticePanel.getOkButton(notice).doClick();
            }
        });
        assertNull(notice.getParent());
        assertTrue(fixture.editor.getEquationPane().isFocusOwner());

        // Buy hides the notice of another editor
        final EditorFixture second = new EditorFixture();
        try {
            EditorFixture.run(new Runnable() {
                public void run() {
                    // Index 1 takes the second JButton found in the second editor's notice, so the
                    // test depends on the order in which find returns the buttons.
                    EditorFixture.find(second.editor.controller, JButton.class).get(1).doClick();
                }
            });
            assertNull(second.editor.controller.getParent());
        } finally {
            second.close();
        }
    }
}
