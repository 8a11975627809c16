/*
 * Builds an EquationEditor inside a visible 800 by 600 JFrame on the event thread and gives the
 * tests helpers that do their work there. run and get wait for each step with invokeAndWait and
 * then call idle, so the layout a step queues is done before the test reads any state. get carries
 * a result out through an AtomicReference, key sends a full press, typed and release sequence, and
 * find collects components of a type from a container tree. close disposes every window in the
 * process, not only this fixture's frame.
 */
package obnotia.math.equationeditor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Shows an editor in a frame the way the program does, and runs steps on the
 * event thread, letting the panes lay out between the steps.
 */
public class EditorFixture {
    public final JFrame frame;
    public final EquationEditor editor;

    public EditorFixture() throws Exception {
        // The frame and editor are made on the event thread, so AtomicReferences carry them out to
        // the final fields set below.
        final AtomicReference<EquationEditor> made = new AtomicReference<EquationEditor>();
        final AtomicReference<JFrame> shown = new AtomicReference<JFrame>();
        run(new Runnable() {
            public void run() {
                JFrame f = new JFrame();
                EquationEditor e = new EquationEditor();
                f.getContentPane().add(e);
                f.setSize(800, 600);
                f.setVisible(true);
                made.set(e);
                shown.set(f);
            }
        });
        editor = made.get();
        frame = shown.get();
        // The pause and idle give the new frame time to show and lay out before the first test
        // step.
        Thread.sleep(300);
        idle();
    }

    /** Runs a step on the event thread, then lets the queued layout run. */
    public static void run(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
        idle();
    }

    public static <T> T get(final Callable<T> step) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        run(new Runnable() {
            public void run() {
                try {
                    result.set(step.call());
                } catch (Exception e) {
                    // Checked exceptions are wrapped, so invokeAndWait reports them to the caller
                    // as an InvocationTargetException.
                    throw new RuntimeException(e);
                }
            }
        });
        return result.get();
    }

    /**
     * Each empty invokeAndWait returns only after the events queued before it have run; three
     * rounds with 60 ms pauses also catch the work those events queue in turn.
     */
    public static void idle() throws Exception {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(60);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
        }
    }

    public String content() throws Exception {
        return get(new Callable<String>() {
            public String call() {
                return editor.getMathMLContent();
            }
        });
    }

    public JTextPane active() throws Exception {
        return get(new Callable<JTextPane>() {
            public JTextPane call() {
                return editor.getActiveEditor();
            }
        });
    }

    public void type(final String text) throws Exception {
        run(new Runnable() {
            public void run() {
                editor.insertText(text);
            }
        });
    }

    /** Sends a key press and release to the component, as the keyboard does to the focused pane. */
    public static void key(final Component target, final int code, final char ch) throws Exception {
        // Focus is requested in a separate step first, so it has moved before the key events
        // arrive.
        if (!target.isFocusOwner()) {
            run(new Runnable() {
                public void run() {
                    target.requestFocusInWindow();
                }
            });
        }
        run(new Runnable() {
            public void run() {
                long now = System.currentTimeMillis();
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, now, 0, code, ch));
                // A KEY_TYPED event is sent only for keys with a character: VK_RIGHT with
                // CHAR_UNDEFINED gives a press and a release only, while VK_X with 'x' also types
                // x.
                if (ch != KeyEvent.CHAR_UNDEFINED)
                    target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, ch));
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_RELEASED, now, 0, code, ch));
            }
        });
    }

    public void close() throws Exception {
        run(new Runnable() {
            public void run() {
                // Disposes every window in the process, including dialogs and frames of other
                // fixtures still open.
                for (Window w : Window.getWindows()) w.dispose();
            }
        });
    }

    /**
     * Depth first, each matching child before its own descendants; the root itself is never tested
     * against the type.
     */
    public static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(find((Container) c, type));
        }
        return found;
    }
}
