/*
 * Inserts each kind of structure into the editor's outer pane and checks where the input goes and
 * what the writer appends. insert finds a public EquationEditor method by name and argument count
 * and calls it on the event thread; check resolves the slot panes by public field name, walk types
 * a, b, c into them in turn with finishInput between slots, and the content is compared with the
 * text before plus the expected written order. The matrix tests also check cell layout and the
 * size dialog's number, error and cancel paths.
 */
package obnotia.math.equationeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import obnotia.math.equationeditor.boxes.Matrix;
import obnotia.math.equationeditor.dialogs.MatrixSizeDialog;

public class InsertStructuresTest {
    EditorFixture f;
    JTextPane outer;

    @Before
    public void open() throws Exception {
        f = new EditorFixture();
        outer = (JTextPane) f.editor.getEquationPane();
    }

    @After
    public void close() throws Exception {
        f.close();
    }

    /**
     * Takes the first public method with this name and argument count, so overloads with the same
     * count cannot be told apart; boxed Integer arguments are unboxed by invoke for int
     * parameters, and a missing method ends in NoSuchMethodException.
     */
    Object insert(final String method, final Object... args) throws Exception {
        return EditorFixture.get(new Callable<Object>() {
            public Object call() throws Exception {
                for (Method m : EquationEditor.class.getMethods())
                    if (m.getName().equals(method) && m.getParameterTypes().length == args.length)
                        return m.invoke(f.editor, args);
                throw new NoSuchMethodException(method);
            }
        });
    }

    void finish() throws Exception {
        EditorFixture.run(new Runnable() {
            public void run() {
                f.editor.finishInput();
            }
        });
    }

    /**
     * Checks that the box stands in the outer pane, types a, b, c ... into the
     * slots in turn, each of them active in its turn and ended by finishInput,
     * and that the input is back in the outer pane after the last slot.
     */
    void walk(String name, Object box, JTextPane... slots) throws Exception {
        // The box must sit inside the outer pane; then slot i must be the active editor before the
        // letter at 'a' + i is typed, so slot 0 gets a and slot 2 gets c.
        assertTrue(name, SwingUtilities.isDescendingFrom((Component) box, outer));
        for (int i = 0; i < slots.length; i++) {
            assertSame(name + " slot " + i, slots[i], f.active());
            f.type(String.valueOf((char) ('a' + i)));
            finish();
        }
        assertSame(name + " left", outer, f.active());
    }

    /**
     * Inserts by the method, walks the named slots (the inserted pane itself
     * when none is named) and checks that the writer appends what was typed,
     * in its own order.
     */
    void check(String method, String written, String... fields) throws Exception {
        String before = f.content();
        Object box = insert(method);
        // With no field names the inserted box is itself the only slot; otherwise each name is
        // read as a public field of the box's class.
        JTextPane[] slots = fields.length == 0 ? new JTextPane[] { (JTextPane) box } : new JTextPane[fields.length];
        for (int i = 0; i < fields.length; i++)
            slots[i] = (JTextPane) box.getClass().getField(fields[i]).get(box);
        walk(method, box, slots);
        // written gives the typed letters in the writer's order: insertOverscript takes a in
        // mainPane and b in auxPane, and the content gains "ba".
        assertEquals(method, before + written, f.content());
    }

    @Test
    public void fencesTakeTyping() throws Exception {
        String[] fences = { "insertParentheses", "insertBrackets", "insertBraces", "insertAngleBrackets",
                "insertAbsoluteExpression", "insertCeilingExpression", "insertFloorExpression",
                "insertNormExpression" };
        // Each fence appends "a", so after all eight the content is "aaaaaaaa".
        for (String name : fences)
            check(name, "a");
        // an operator that opens no fence inserts nothing
        assertNull(insert("insertOpeningOperator", "x"));
        assertEquals("aaaaaaaa", f.content());
    }

    @Test
    public void layoutBoxesMoveFromSlotToSlotAndOut() throws Exception {
        check("insertDivision", "ab", "mainPane", "auxPane");
        check("insertSquareRoot", "a");
        check("insertRoot", "ab", "auxPane", "mainPane");
        check("insertSubscript", "ab", "mainPane", "middlePane");
        check("insertSuperscript", "ab", "mainPane", "rightPane");
        check("insertSubSuperScript", "abc", "mainPane", "middlePane", "rightPane");
        check("insertUnderscript", "ab", "mainPane", "auxPane");
        // the writer gives the base before the overscript
        check("insertOverscript", "ba", "mainPane", "auxPane");
        check("insertUnderOverScript", "abc", "mainPane", "underscriptPane", "overscriptPane");
    }

    @Test
    public void calculusTemplatesStartInTheirSlotAndLeave() throws Exception {
        check("insertSum", "a", "upperPane");
        check("insertProduct", "a", "topPane");
        check("insertProductOverIndexSet", "a", "mainPane");
        check("insertSumOverIndexSet", "a", "auxPane");
        check("insertLimit", "a", "rightField");
        check("insertDerivative", "a", "auxPane");
        check("insertPartialDerivative", "a", "auxPane");
        check("insertDefiniteIntegral", "a", "auxPane");
        check("insertIndefiniteIntegral", "ba", "mainPane", "auxPane");
        check("insertDiv", "a", "mainPane");
        check("insertGrad", "a", "mainPane");
        check("insertCurl", "a", "mainPane");
    }

    @Test
    public void functionsAndAccentsTakeTyping() throws Exception {
        String[] panes = { "insertSin", "insertCos", "insertTan", "insertCot", "insertSec", "insertCsc",
                "insertArcsin", "insertArccos", "insertArctan", "insertOverbar", "insertRightArrowAccent",
                "insertRightHarpoonAccent", "insertLineAccent", "insertCurlyUpperBrace", "insertPrimeAccent",
                "insertDotAccent", "insertDoubleDotAccent", "insertTildeAccent", "insertHatAccent" };
        for (String name : panes)
            check(name, "a");
    }

    @Test
    public void matrixCellsFillInRowOrder() throws Exception {
        // The arguments 2 and 3 give six cells, and the matrix holds exactly six text panes.
        Matrix matrix = (Matrix) insert("insertMatrix", 2, 3);
        JTextPane[] cells = new JTextPane[6];
        for (int i = 0; i < 6; i++)
            cells[i] = matrix.cellAt(i);
        assertEquals(6, EditorFixture.find(matrix, JTextPane.class).size());
        Point first = SwingUtilities.convertPoint(cells[0], 0, 0, matrix);
        Point second = SwingUtilities.convertPoint(cells[1], 0, 0, matrix);
        Point fourth = SwingUtilities.convertPoint(cells[3], 0, 0, matrix);
        // Cell 1 is on the same row to the right of cell 0, and cell 3 is below cell 0 in the same
        // column, so cells run in row order with three per row.
        assertTrue(second.x > first.x && second.y == first.y);
        assertTrue(fourth.y > first.y && fourth.x == first.x);
        walk("matrix", matrix, cells);
        assertEquals("abcdef", f.content());
    }

    @Test
    public void matrixSizeDialogGivesNumbersRefusesTextAndCancels() throws Exception {
        final AtomicReference<int[]> values = new AtomicReference<int[]>();
        // The first run: with 3 in the left field and 2 in the right, OK makes promptMatrixSize
        // return {3, 2}.
        CountDownLatch done = prompt(values);
        MatrixSizeDialog dialog = (MatrixSizeDialog) shown(MatrixSizeDialog.class);
        List<JTextField> fields = EditorFixture.find(dialog.getContentPane(), JTextField.class);
        List<JButton> buttons = EditorFixture.find(dialog.getContentPane(), JButton.class);
        // The dialog holds two fields and two buttons; the leftmost field gives the first number,
        // and the leftmost button is taken as OK.
        JTextField left = leftmost(fields), right = fields.get(1 - fields.indexOf(left));
        final JButton ok = leftmost(buttons), cancel = buttons.get(1 - buttons.indexOf(ok));
        set(left, "3");
        set(right, "2");
        click(ok);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(3, values.get()[0]);
        assertEquals(2, values.get()[1]);

        // a field that is not a number: an error message, and the dialog stays
        done = prompt(values);
        assertSame(dialog, shown(MatrixSizeDialog.class));
        set(left, "x");
        // OK on a field holding "x" opens a modal error message, so the click is queued rather
        // than waited for.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ok.doClick();
            }
        });
        final JDialog message = (JDialog) shown(JDialog.class);
        JOptionPane pane = EditorFixture.find(message, JOptionPane.class).get(0);
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
        EditorFixture.run(new Runnable() {
            public void run() {
                message.dispose();
            }
        });
        assertTrue(dialog.isShowing());
        click(cancel);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Cancel makes promptMatrixSize return null.
        assertNull(values.get());
    }

    /**
     * promptMatrixSize blocks in its modal dialog, so it is queued with invokeLater; the latch and
     * the reference report its result to the test thread once the dialog closes.
     */
    CountDownLatch prompt(final AtomicReference<int[]> values) {
        final CountDownLatch done = new CountDownLatch(1);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                values.set(f.editor.promptMatrixSize());
                done.countDown();
            }
        });
        return done;
    }

    /** Waits for a showing window of the type (a message dialog: one holding an option pane). */
    static Window shown(Class<? extends Window> type) throws Exception {
        // Polls every 100 ms, up to 50 times (about five seconds); when JDialog itself is asked
        // for, only a dialog holding an option pane counts, so a showing file chooser or size
        // dialog is passed over.
        for (int tries = 0; tries < 50; tries++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && (type != JDialog.class
                        || !EditorFixture.find(w, JOptionPane.class).isEmpty()))
                    return w;
        }
        throw new AssertionError(type.getName() + " not shown");
    }

    /**
     * Expects at least two components and compares the first two only; on equal x the second one
     * wins.
     */
    static <T extends Component> T leftmost(List<T> two) {
        return two.get(0).getX() < two.get(1).getX() ? two.get(0) : two.get(1);
    }

    static void set(final JTextField field, final String text) throws Exception {
        EditorFixture.run(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    static void click(final JButton button) throws Exception {
        EditorFixture.run(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }
}
