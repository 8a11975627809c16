package obnotia.math.equationeditor;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.components.EquationTextPane;

public class EquationEditor extends javax.swing.JRootPane implements FocusListener, ActionListener, MouseListener,
        PrintableView , PluggableComponent
{
    EditorView editorView;

    public static EditorConfiguration configuration = new EditorConfiguration();

    static String sharedText = null;

    JPopupMenu contextMenu;

    JPopupMenu fencesMenu;

    JPopupMenu accentsMenu;
    JPopupMenu bracketsMenu;
    JPopupMenu bracesMenu;
    JPopupMenu accentPopupMenu;
    JPopupMenu absoluteMenu;
    JPopupMenu ceilingMenu;
    JPopupMenu floorMenu;
    JPopupMenu bracketMenu;
    JPopupMenu arrowPopupMenu;
    JPopupMenu greekMenu;
    JPopupMenu calculusMenu;

    static Hashtable symbolTable = new Hashtable<>();

    protected void initMenus()
    {
        contextMenu = createPopupMenu(decodeString(""),decodeString(""));

        accentsMenu = createPopupMenu(decodeString(""),
                                            decodeString(""));
        fencesMenu = createPopupMenu(decodeString(""),decodeString(""));
        bracketsMenu = createPopupMenu(decodeString(""),
                                             decodeString(""));

        bracesMenu = createPopupMenu(decodeString(""),
                                           decodeString(""));

        accentPopupMenu = createPopupMenu(decodeString(""),
                                                decodeString(""));

        absoluteMenu = createPopupMenu(decodeString(""),
                                             decodeString(""));

        ceilingMenu = createPopupMenu(decodeString(""),
                                            decodeString(""));

        floorMenu = createPopupMenu(decodeString(""),
                                          decodeString(""));

        bracketMenu = createPopupMenu(decodeString(""),
                                            decodeString(""));

        arrowPopupMenu = createPopupMenu(decodeString(""),
                                               decodeString(""));

        greekMenu = createPopupMenu(decodeString(""),
                                          decodeString(""));

        calculusMenu = createPopupMenu(decodeString(""),
                                             decodeString(""));

    }

    protected void initSymbolTable()
    {
        final boolean flag = MathEditorKit.controlFlag;

        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));

        if (flag)
        {
            EquationTextPane.pendingModeSwitch = !EquationTextPane.pendingModeSwitch;
        }

    }

    protected void updateLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            SwingUtilities.updateComponentTreeUI(this);
        }
        catch (Exception ex)
        {
        }
    }

}
