/*
 * Exercises the two host examples as JUnit tests in real windows: the applet with and without
 * parameters, its MathML round trip, viewer mode and temp image file, and the pluggable
 * component's content, part visibility and image. Swing work goes through onEventThread, which
 * waits for the step and then for whatever the step queued, so the assertions see finished
 * updates. After each test every open window is disposed, so frames and dialogs from one test do
 * not carry into the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import obnotia.a.PluggableComponent;
import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.EquationEditorApplet;
import obnotia.math.equationeditor.EquationEditorPluggable;

public class HostExamplesTest {
    @After
    public void close() throws Exception {
        onEventThread(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows()) w.dispose();
            }
        });
    }

    /**
     * Runs the step and waits for it, sleeps 100 ms, then posts an empty task and waits again; the
     * event queue is first in, first out, so anything the step queued with invokeLater (setContent
     * does this off the event thread) has run by the time this returns.
     */
    static void onEventThread(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Returns the first direct child of host that is an EquationEditor, or null; only one level is
     * searched, so the editor must sit directly in the applet's content pane or in the pluggable
     * component.
     */
    static EquationEditor editorIn(java.awt.Container host) {
        for (Component c : host.getComponents())
            if (c instanceof EquationEditor) return (EquationEditor) c;
        return null;
    }

    /**
     * The source tab exists only while the JTabbedPane is in the content pane;
     * setSourceVisible(false) swaps it for the bare scroll pane, so finding no tabbed pane means
     * the source is hidden.
     */
    static boolean sourceShown(EquationEditor editor) {
        for (Component c : editor.getContentPane().getComponents())
            if (c instanceof JTabbedPane) return true;
        return false;
    }

    @Test
    public void appletParametersHideMenuToolbarAndSource() throws Exception {
        // the parameter names are hidden, so "=false" serves false for every parameter
        EquationEditorApplet applet = AppletHostExample.load(new String[] {"=false"});
        EquationEditor editor = editorIn(applet.getContentPane());
        assertFalse(editor.getJMenuBar().isVisible());
        assertFalse(applet.getToolbar().isVisible());
        assertFalse(sourceShown(editor));
        assertTrue(editor.getEquationPane().isEditable());
    }

    @Test
    public void appletContentInAndOutThenViewerMode() throws Exception {
        final EquationEditorApplet applet = AppletHostExample.load(new String[0]);
        final EquationEditor editor = editorIn(applet.getContentPane());
        assertTrue(editor.getJMenuBar().isVisible());
        applet.setMathMLContent("<math><mi>x</mi><mn>1</mn></math>");
        assertEquals("x1", applet.getMathMLContent());
        onEventThread(new Runnable() {
            public void run() {
                applet.transformInViewer();
            }
        });
        assertFalse(editor.getJMenuBar().isVisible());
        assertFalse(applet.getToolbar().isVisible());
        assertFalse(editor.getEquationPane().isEditable());
    }

    @Test(timeout = 60000)
    public void appletSaveImageWritesATempFile() throws Exception {
        // an error dialog would hold the call until the time runs out
        EquationEditorApplet applet = AppletHostExample.load(new String[0]);
        // saveImage returns a URL string; turning it into a File requires a local file URL, and
        // deleteOnExit removes the file when the JVM stops.
        File file = new File(new URL(applet.saveImage()).toURI());
        file.deleteOnExit();
        assertTrue(file.exists());
        for (Window w : Window.getWindows())
            assertFalse(w instanceof JDialog && w.isShowing());
    }

    @Test
    public void pluggableHoldsContentShowsPartsAndGivesItsImage() throws Exception {
        // The component is created and shown on the event thread; the AtomicReference carries it
        // back to the test thread.
        final AtomicReference<PluggableComponent> loaded = new AtomicReference<PluggableComponent>();
        onEventThread(new Runnable() {
            public void run() {
                loaded.set(PluggableHostExample.load(PluggableHostExample.COMPONENT_CLASS));
                JFrame frame = new JFrame();
                frame.getContentPane().add((Component) loaded.get());
                frame.setSize(800, 600);
                frame.setVisible(true);
            }
        });
        final PluggableComponent component = loaded.get();
        assertTrue(component instanceof EquationEditorPluggable);
        EquationEditor editor = editorIn((EquationEditorPluggable) component);
        component.setContent("<math><mi>ab</mi></math>");
        // setContent was called off the event thread, so it only queued the change; this empty
        // step waits until the queued change has run before the content is read back.
        onEventThread(new Runnable() {
            public void run() {
            }
        });
        assertEquals("ab", component.getContent());

        onEventThread(new Runnable() {
            public void run() {
                component.setMainMenuVisible(true);
                component.setToolbarVisible(true);
                component.setSourceVisible(true);
            }
        });
        assertTrue(editor.getJMenuBar().isVisible() && editor.getToolbar().isVisible() && sourceShown(editor));
        onEventThread(new Runnable() {
            public void run() {
                component.setMainMenuVisible(false);
                component.setToolbarVisible(false);
                component.setSourceVisible(false);
            }
        });
        assertFalse(editor.getJMenuBar().isVisible() || editor.getToolbar().isVisible() || sourceShown(editor));

        // a Swing host calls the component on its event thread
        final AtomicReference<Image> captured = new AtomicReference<Image>();
        onEventThread(new Runnable() {
            public void run() {
                captured.set(component.getImage());
            }
        });
        Image image = captured.get();
        assertNotNull(image);
        assertTrue(image.getWidth(null) > 0 && image.getHeight(null) > 0);
    }
}
