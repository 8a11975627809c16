/*
 * Opens the AdvancedEquationEditor window on the event thread and checks its parts: two menus, 21
 * toolbar components and two tabs. It then sends key events to the active pane through
 * EditorFixture.key and checks typing, Enter, opening a fence with '(' or '[', leaving the fence
 * with Right or Tab, and a letter outside basic Latin. close disposes only this window.
 */
package obnotia.math.equationeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

import org.junit.After;
import org.junit.Test;

import obnotia.math.equationeditor.elements.fences.ParenthesisExpression;

public class EditorWindowTest {
    AdvancedEquationEditor window;

    @After
    public void close() throws Exception {
        EditorFixture.run(new Runnable() {
            public void run() {
                window.dispose();
            }
        });
    }

    @Test
    public void windowHasMenusToolbarTabsAndTakesTyping() throws Exception {
        // The window shows itself when built: the test only makes it on the event thread and then
        // asserts that it is showing.
        final AtomicReference<AdvancedEquationEditor> made = new AtomicReference<AdvancedEquationEditor>();
        EditorFixture.run(new Runnable() {
            public void run() {
                made.set(new AdvancedEquationEditor());
            }
        });
        window = made.get();
        final EquationEditor editor = window.editor;
        assertTrue(window.isShowing());
        JMenuBar menuBar = editor.getJMenuBar();
        assertEquals(2, menuBar.getMenuCount());
        JToolBar toolBar = editor.getToolbar();
        assertEquals(21, toolBar.getComponentCount());
        JTabbedPane tabs = EditorFixture.find(editor, JTabbedPane.class).get(0);
        assertEquals(2, tabs.getTabCount());

        final JTextPane pane = (JTextPane) editor.getEquationPane();
        // Typing x then 1 into the outer pane gives the text "x1".
        EditorFixture.key(pane, KeyEvent.VK_X, 'x');
        EditorFixture.key(pane, KeyEvent.VK_1, '1');
        assertEquals("x1", pane.getText());
        // Enter leaves an equation pane unchanged
        EditorFixture.key(pane, KeyEvent.VK_ENTER, '\n');
        assertEquals("x1", pane.getText());

        // '(' opens a fence that takes the following keys; Right at its end leaves it
        EditorFixture.key(pane, KeyEvent.VK_9, '(');
        JTextPane fence = editor.getActiveEditor();
        assertTrue(fence instanceof ParenthesisExpression);
        EditorFixture.key(fence, KeyEvent.VK_Y, 'y');
        assertEquals("y", fence.getText());
        EditorFixture.key(fence, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
        // An extra idle gives the editor time to hand the input back to the outer pane after Right
        // leaves the fence.
        EditorFixture.idle();
        assertSame(pane, editor.getActiveEditor());

        // Tab at a fence's end leaves it too
        EditorFixture.key(pane, KeyEvent.VK_OPEN_BRACKET, '[');
        JTextPane bracket = editor.getActiveEditor();
        EditorFixture.key(bracket, KeyEvent.VK_Z, 'z');
        EditorFixture.key(bracket, KeyEvent.VK_TAB, '\t');
        EditorFixture.idle();
        assertSame(pane, editor.getActiveEditor());
        // a letter outside basic latin that the symbol table does not name stays as it is
        EditorFixture.key(pane, KeyEvent.VK_UNDEFINED, '\u00e9');
        // The full content joins the outer text "x1", the fence contents y and z, and the
        // unchanged letter é.
        assertEquals("x1yz\u00e9", EditorFixture.get(new Callable<String>() {
            public String call() {
                return editor.getMathMLContent();
            }
        }));
    }
}
