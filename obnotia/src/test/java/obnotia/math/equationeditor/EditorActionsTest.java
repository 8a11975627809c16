/*
 * Drives an EquationEditor through its menus, toolbar buttons, popup menu and keys, and checks the
 * MathML content after each step. Each test gets a fresh EditorFixture in open, and close disposes
 * every window afterwards. A step that opens a modal dialog is queued with invokeLater, so the
 * test thread stays free to find and answer that dialog; other steps go through EditorFixture.run,
 * which waits for the step and for the layout it queues. Menus and toolbar buttons are picked by
 * position, so the tests depend on the order of the menu bar and the toolbar.
 */
package obnotia.math.equationeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import obnotia.math.equationeditor.boxes.FractionBox;

public class EditorActionsTest {
    /**
     * Set again before each test by open; pane is the outer equation pane that the assertions
     * select in and type into.
     */
    EditorFixture fixture;
    EquationEditor editor;
    JTextPane pane;

    @Before
    public void open() throws Exception {
        fixture = new EditorFixture();
        editor = fixture.editor;
        pane = (JTextPane) editor.getEquationPane();
    }

    @After
    public void close() throws Exception {
        fixture.close();
    }

    /**
     * Index 0 is used as the File menu (item 0 New, item 2 Save) and index 1 as the Edit menu
     * (item 0 Copy).
     */
    JMenu menu(int index) {
        return editor.getJMenuBar().getMenu(index);
    }

    /**
     * The cast throws ClassCastException if the toolbar holds something other than a button at
     * that index, such as a separator.
     */
    JButton button(int index) {
        return (JButton) editor.getToolbar().getComponentAtIndex(index);
    }

    /** Answers the file dialog that a menu item or a button opens. */
    static void answerFileDialog(final File file) throws Exception {
        // Polls every 100 ms, up to 100 times (about ten seconds), for a showing JDialog that
        // holds a file chooser; if none shows, chooser stays null and the answering step fails on
        // the event thread.
        JFileChooser found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                List<JFileChooser> choosers = EditorFixture.find(w, JFileChooser.class);
                if (w.isShowing() && w instanceof JDialog && !choosers.isEmpty()) found = choosers.get(0);
            }
        }
        // A final copy, so the lambda below can capture the chooser found by the loop.
        final JFileChooser chooser = found;
        EditorFixture.run(() -> {
            // A null file stands for pressing Cancel; any other file is selected and approved as
            // if the user picked it.
            if (file == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
    }

    /**
     * doClick opens a modal dialog and does not return until it closes, so it must not be run
     * through invokeAndWait, which would block the test thread that answers the dialog.
     */
    void clickLater(final JButton source) {
        SwingUtilities.invokeLater(() -> source.doClick());
    }

    @Test
    public void fileNewOpenAndSave() throws Exception {
        // Both temporary files are removed at exit; opened holds MathML for a single identifier y,
        // read back later through the open button.
        File saved = File.createTempFile("saved", ".xml");
        saved.deleteOnExit();
        File opened = File.createTempFile("opened", ".xml");
        opened.deleteOnExit();
        FileOutputStream out = new FileOutputStream(opened);
        out.write("<math><mi>y</mi></math>".getBytes());
        out.close();

        // Typed text "ab" is saved through File item 2, and the file holds exactly the bytes "ab".
        fixture.type("ab");
        SwingUtilities.invokeLater(() -> menu(0).getItem(2).doClick());
        answerFileDialog(saved);
        assertEquals("ab", new String(Files.readAllBytes(saved.toPath())));

        // a cancelled save dialog writes nothing, not even over the file chosen before
        fixture.type("c");
        SwingUtilities.invokeLater(() -> menu(0).getItem(2).doClick());
        answerFileDialog(null);
        assertEquals("ab", new String(Files.readAllBytes(saved.toPath())));

        // a save into a folder that does not exist tells the user it failed
        SwingUtilities.invokeLater(() -> menu(0).getItem(2).doClick());
        answerFileDialog(new File(saved.getParentFile(), "missing" + System.nanoTime() + "/saved.xml"));
        // A save into a folder that does not exist fails, and the editor shows a message dialog;
        // shown waits for a JDialog holding an option pane, which is then disposed.
        final Window failure = InsertStructuresTest.shown(JDialog.class);
        EditorFixture.run(() -> failure.dispose());

        // File > New clears the equation, the toolbar's open button inserts a file through the reader
        EditorFixture.run(() -> menu(0).getItem(0).doClick());
        // After File > New the content is empty, so the file opened next gives exactly "y" and not
        // "aby".
        assertEquals("", fixture.content());
        clickLater(button(0));
        answerFileDialog(opened);
        assertEquals("y", fixture.content());
    }

    @Test
    public void clipboardFromMenuToolbarPopupAndKeys() throws Exception {
        fixture.type("abc");
        EditorFixture.run(() -> {
            // Selecting offsets 0 to 2 of "abc" and using Edit item 0 puts "ab" on the system
            // clipboard.
            pane.select(0, 2);
            menu(1).getItem(0).doClick();
        });
        assertEquals("ab", clipboardText());
        // cut from the toolbar removes the selection
        EditorFixture.run(() -> {
            // Offsets 1 to 3 cover "bc"; toolbar button 4 cuts them, leaving "a" in the pane and
            // "bc" on the clipboard.
            pane.select(1, 3);
            button(4).doClick();
        });
        assertEquals("bc", clipboardText());
        assertEquals("a", fixture.content());
        // paste from the popup menu reads the clipboard's MathML
        EditorFixture.run(() -> {
            // The clipboard gets MathML for x with a null owner; popup item 2 then pastes it at
            // caret 1, giving "ax".
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("<math><mi>x</mi></math>"), null);
            pane.setCaretPosition(1);
            ((javax.swing.JMenuItem) editor.getPopupMenu().getComponent(2)).doClick();
        });
        assertEquals("ax", fixture.content());
        // Ctrl+V pastes too
        EditorFixture.run(() -> pane.requestFocusInWindow());
        // A Ctrl+V press with no typed character is dispatched straight to the pane; a second x
        // pasted at the caret turns "ax" into "axx".
        EditorFixture.run(() -> pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, KeyEvent.CHAR_UNDEFINED)));
        assertEquals("axx", fixture.content());
    }

    /**
     * Reads the clipboard on the event thread; getData throws if the clipboard holds no plain
     * text.
     */
    static String clipboardText() throws Exception {
        return EditorFixture.get(() -> (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    public void undoAndRedoInEveryEditor() throws Exception {
        // A second editor in its own frame: typing "xy" there enables its undo button (toolbar
        // index 6), undo empties it and redo (index 7) brings "xy" back. The finally block closes
        // it even when an assertion fails.
        EditorFixture second = new EditorFixture();
        try {
            final EquationEditor other = second.editor;
            second.type("xy");
            final JButton undo = (JButton) other.getToolbar().getComponentAtIndex(6);
            final JButton redo = (JButton) other.getToolbar().getComponentAtIndex(7);
            assertTrue(undo.isEnabled());
            EditorFixture.run(() -> undo.doClick());
            assertEquals("", second.content());
            EditorFixture.run(() -> redo.doClick());
            assertEquals("xy", second.content());
        } finally {
            second.close();
        }
    }

    /**
     * Calls each mouseEntered listener directly with a synthetic event at 1,1, since no real
     * pointer moves in the test.
     */
    static void hover(JButton button) throws Exception {
        EditorFixture.run(() -> {
            for (MouseListener l : button.getMouseListeners())
                l.mouseEntered(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        });
    }

    @Test
    public void palettesOpenOnHoverAndPopupOnRightClick() throws Exception {
        // Hovering toolbar button 8 shows the layouts palette held in contextMenu, and button 9
        // shows the fences palette.
        hover(button(8));
        JPopupMenu layouts = editor.contextMenu;
        assertTrue(layouts.isVisible());
        hover(button(9));
        assertTrue(editor.fencesMenu.isVisible());
        // hovering over a button without a palette hides the open palette
        hover(button(0));
        assertFalse(editor.fencesMenu.isVisible());
        // the fences button's action opens its palette
        EditorFixture.run(() -> button(9).doClick());
        assertTrue(editor.fencesMenu.isVisible());

        // A right button press at 5,5 flagged as a popup trigger is passed to every mouse listener
        // of the pane, which shows the editor's popup menu.
        EditorFixture.run(() -> {
            for (MouseListener l : pane.getMouseListeners())
                l.mousePressed(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true,
                        MouseEvent.BUTTON3));
        });
        assertTrue(editor.getPopupMenu().isVisible());
    }

    @Test
    public void viewerModeAndRemovals() throws Exception {
        EditorFixture.run(() -> editor.setMathMLContent("<math><mi>a</mi><mn>9</mn></math>"));
        EditorFixture.run(() -> editor.insertDivision());
        final FractionBox box = EditorFixture.find(pane, FractionBox.class).get(0);
        // Disabling the editor makes the outer pane and the panes inside an inserted fraction read
        // only; enabling it makes them editable again.
        EditorFixture.run(() -> editor.setEnabled(false));
        assertFalse(pane.isEditable());
        assertFalse(box.mainPane.isEditable());
        EditorFixture.run(() -> editor.setEnabled(true));
        assertTrue(box.auxPane.isEditable());

        // The first tabbed pane in the editor holds the editor and source tabs.
        final JTabbedPane tabs = EditorFixture.find(editor, JTabbedPane.class).get(0);
        EditorFixture.run(() -> {
            editor.setMainMenuVisible(false);
            editor.setToolbarVisible(false);
            editor.setSourceVisible(false);
        });
        assertFalse(editor.getJMenuBar().isVisible());
        assertFalse(editor.getToolbar().isVisible());
        // Hiding the source takes the tabbed pane out of the component tree while the equation
        // pane stays showing with its content; showing it again puts the tabbed pane back in the
        // content pane with both tabs.
        assertNull(tabs.getParent());
        assertTrue(pane.isShowing());
        assertEquals("a9", fixture.content());
        EditorFixture.run(() -> editor.setSourceVisible(true));
        assertSame(editor.getContentPane(), tabs.getParent());
        assertEquals(2, tabs.getTabCount());
        assertTrue(pane.isShowing());
        assertEquals("a9", fixture.content());

        // Kept before the Edit menu is removed, because menu(1) no longer reaches it afterwards;
        // removing the copy item leaves it with two items.
        final JMenu edit = menu(1);
        EditorFixture.run(() -> {
            editor.removeMenuItems("CopyMenuItem");
            editor.removeMenus("EditMenu");
            editor.removeToolbarItems("copyButton");
        });
        assertEquals(2, edit.getItemCount());
        assertEquals(1, editor.getJMenuBar().getMenuCount());
        // The copy button is hidden rather than removed, so it stays at toolbar index 3.
        assertFalse(button(3).isVisible());
    }
}
