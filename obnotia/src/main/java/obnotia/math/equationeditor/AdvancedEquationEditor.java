/*
 * Opens a standalone frame around an EquationEditor, started from main. The constructor sets the
 * system look and feel, registers a WindowCloseListener, adds the editor, and shows the frame at
 * 800 by 600 from point (200, 200). Closing the window ends the JVM, through the listener calling
 * dispatchWindowClosing and then onWindowClosing. The static dispatch methods let the package's
 * listener classes reach the private handlers.
 */
package obnotia.math.equationeditor;

import java.awt.Color;
import java.awt.event.WindowEvent;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;

public class AdvancedEquationEditor extends JFrame {
    EquationEditor editor;
    JEditorPane textPane;

    public AdvancedEquationEditor() {
        // Done before any child is created, so the editor built below gets the system look and
        // feel.
        initLookAndFeel();

        setupWindow();

        editor = new EquationEditor();
        textPane = new JTextPane();

        getContentPane().add(editor);

        // Replaces the size that pack() chose in setupWindow, which ran while the frame was still
        // empty.
        setSize(800, 600);
        setLocation(200, 200);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setBackground(Color.white);
        show();
    }

    /**
     * Window listener setup
     */
    private void setupWindow() {
        addWindowListener(new WindowCloseListener(this));
        pack();
    }

    /**
     * Handles change events.
     */
    private void onChange(ChangeEvent event) {
    }

    /**
     * Window Close Listener
     */
    private void onWindowClosing(WindowEvent event) {
        System.exit(0);
    }

    /**
     * Main routine
     *
     * @param args Command line arguments
     */
    public static void main(String args[]) {
        new AdvancedEquationEditor();
    }

    /**
     * Initialize system look and feel.
     */
    protected void initLookAndFeel() {
        try {
            String systemLF = UIManager.getSystemLookAndFeelClassName();
            UIManager.setLookAndFeel(systemLF);
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception exc) {
        }
    }

    static void dispatchWindowClosing(AdvancedEquationEditor adapter, WindowEvent e) {
        adapter.onWindowClosing(e);
    }

    static void dispatchChange(AdvancedEquationEditor adapter, ChangeEvent e) {
        adapter.onChange(e);
    }

}
