package obnotia.math.equationeditor;

import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Stack;
import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.boxes.FractionBox;

/**
 * Implements the focus, action and mouse listener interfaces itself, so a single instance can act
 * as its own listener for all three.
 */
public class EquationEditor extends JRootPane implements FocusListener, ActionListener, MouseListener, PrintableView, PluggableComponent
{

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so callers need no
     * checked-exception handling; the lookup uses this class's own class loader.
     */
    static Class forName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Only the message is carried over; the ClassNotFoundException is not attached as the
            // cause, so its stack trace is lost.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    boolean modified = false;
    
    TrialNoticePanel trialNoticePanel;
    JApplet applet;
    
    /**
     * Also static: every editor shares this one Messages object.
     */
    public static Messages settings = new Messages();
    private JTextPane inputPane;
    private JScrollPane equationScrollPane;
    private JMenuBar menuBar;
    private EquationTextPane editorActions;
    private JScrollPane scrollPane;
    private JToolBar toolBar;
    FractionBox contentHandler;
    /**
     * Static, so this one field is shared by every EquationEditor in the same class loader, and
     * the last assignment wins across instances.
     */
    public static JTextPane activeComponent;
    JPopupMenu fencePopupMenu;
    JPopupMenu greekMenu;
    JPopupMenu arrowPopupMenu;
    JPopupMenu floorMenu;
    JPopupMenu ceilingMenu;
    JPopupMenu absoluteMenu;
    JPopupMenu accentPopupMenu;
    JPopupMenu bracesMenu;
    JPopupMenu bracketsMenu;
    JPopupMenu fencesMenu;
    JPopupMenu accentsMenu;
    JPopupMenu calculusMenu;
    private Clipboard clipboard;
    Stack undoStack = new Stack<>();
    JFileChooser fileChooser;

    // Static accessors that route events to the private handlers
    static void forwardIgnoreMouseX(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreMouseX(mouseevent);
    }

    static void forwardToggleModified(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.toggleModified(actionevent);
    }

    static void forwardShowCeilingMenu(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showCeilingMenu(mouseevent);
    }

    static void forwardShowAbsoluteMenu(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showAbsoluteMenu(mouseevent);
    }

    static void forwardIgnoreActionW(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreActionW(actionevent);
    }

    static void forwardShowCalcMenu(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showCalcMenu(mouseevent);
    }

    static void forwardIgnoreMouseV(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreMouseV(mouseevent);
    }

    static void forwardIgnoreActionA(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreActionA(actionevent);
    }

    static void forwardShowLogicPopup(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showLogicPopup(mouseevent);
    }

    static void forwardShowCalculusAction(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.showCalculusAction(actionevent);
    }

    static void forwardShowAccentPopup(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showAccentPopup(mouseevent);
    }

    static void forwardShowBracesMenu(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showBracesMenu(mouseevent);
    }

    static void forwardShowFencePopup(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.showFencePopup(actionevent);
    }

    static void forwardShowBracketsMenu(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showBracketsMenu(mouseevent);
    }

    static void forwardShowGreekFromAction(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.showGreekFromAction(actionevent);
    }

    static void forwardShowAccentsPopup(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showAccentsPopup(mouseevent);
    }

    static void forwardShowArrowPopup(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.showArrowPopup(actionevent);
    }

    static void forwardShowFloorMenu(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showFloorMenu(mouseevent);
    }

    static void forwardShowGreekPopup(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.showGreekPopup(actionevent);
    }

    static void forwardShowGreekPopupMouse(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showGreekPopupMouse(mouseevent);
    }

    static void forwardClearEquation(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.clearEquation(actionevent);
    }

    static void forwardShowRelationMenu(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showRelationMenu(mouseevent);
    }

    static void forwardOnEditorChanged(EquationEditor equationeditor, ChangeEvent changeevent)
    {
        equationeditor.onEditorChanged(changeevent);
    }

    static void forwardShowGreekMenu(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showGreekMenu(mouseevent);
    }

    static String cachedString = null;
    
    // XORs each character with a repeating five-value key; an empty string fails on the first index
    private static String decodeString(String s)
    {
        // toCharArray gives a fresh array, so the caller's string is left unchanged.
        char[] ac = s.toCharArray();
        int length = ac.length;
        int l = 0;
        do
        {
            char c = ac[l];
            int i1;
            // The key position repeats every five characters: index 7 takes case 2 because 7 % 5
            // is 2, the same key as index 2.
            switch (l % 5)
            {
                case 0:
                    i1 = 120;
                    break;

                case 1:
                    i1 = 11;
                    break;

                case 2:
                    i1 = 1;
                    break;

                case 3:
                    i1 = 96;
                    break;

                default:
                    i1 = 84;
                    break;
            }
            // XOR with the same key restores the value, so running the method on its own output
            // returns the original string.
            ac[l] = (char) (c ^ i1);
            l++;
        }
        while (l < length);

        return new String(ac);
    }
}
