package obnotia.math.equationeditor;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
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
import javax.swing.SwingUtilities;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.dialogs.PageRangeDialog;
import obnotia.math.equationeditor.components.EquationTextPane;

public class EquationEditor extends JRootPane implements FocusListener, ActionListener, MouseListener, PrintableView, PluggableComponent {
    EditorPanel editorPanel;

    public static Messages settings = new Messages();

    static String cachedString = null;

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
    JPopupMenu fencePopupMenu;
    JPopupMenu calculusMenu;

    JApplet applet;

    boolean modified = false;

    private Clipboard clipboard;
    JFileChooser fileChooser;

    public static JTextPane activeComponent;

    Stack undoStack = new Stack();


    private JScrollPane scrollPane;
    private JToolBar toolBar;
    private JTextPane inputPane;
    private JScrollPane equationScrollPane;
    private JMenuBar menuBar;
    private EquationTextPane editorActions;

    /**
     * The context menu shown on a popup trigger.
     */
    static JPopupMenu sharedPopupMenu;
    PageRangeDialog controller;


    static boolean flag = false;

    
    public void actionPerformed(ActionEvent e) {
        final boolean debug = MathEditorKit.bypass;

        String command = e.getActionCommand();
        
        hideMenus();
        boolean flag = isEnabled();

        // Each action command is compared in turn against the known commands.
        if (!debug) {
            if (!flag) {
                return;
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSquareRoot();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertRoot();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertParentheses();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertBrackets();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertBraces();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertAngleBrackets();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertAbsoluteExpression();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCeilingExpression();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertFloorExpression();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertNormExpression();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertFraction();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertUnderscript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertOverscript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSuperscript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSubscript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSubSuperScript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertUnderOverScript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertOverbar();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertRightArrowAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertRightHarpoonAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertLineAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCurlyUpperBrace();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertPrimeAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDotAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDoubleDotAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertHatAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertTildeAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSin();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCos();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertTan();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCot();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCsc();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSec();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertArcsin();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertArccos();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertArctan();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertLimit();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDerivative();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertPartialDerivative();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertIndefiniteIntegral();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDefiniteIntegral();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSum();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertProduct();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertProductOverIndexSet();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSumOverIndexSet();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDiv();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertGrad();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCurl();
                if (!debug) {
                    return;
                }
            }
            flag = command.trim().startsWith("");
        }
        if (!debug) {
            if (flag) {
                flag = command.trim().endsWith("");
                if (!debug) {
                    if (flag) {
                        insertSymbol(command.trim());
                        if (!debug) {
                            return;
                        }
                    }
                    flag = command.equals(decodeString(""));
                }
            } else {
                flag = command.equals(decodeString(""));
            }
        }
        if (!debug) {
            if (flag) {
                insertMatrix(1, 2);
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertMatrix(2, 1);
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertMatrix(2, 2);
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertMatrix(3, 3);
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (flag) {
            int dimensions[] = promptMatrixSize();
            if (dimensions == null) {
                return;
            }
            insertMatrix(dimensions[1], dimensions[0]);
        }
    }

    public int[] promptMatrixSize() {
        boolean debug = MathEditorKit.bypass;
        PageRangeDialog dialog = controller;
        if (!debug) {
            // The dialog is created once, owned by the enclosing frame or dialog.
            created: {
                if (dialog == null) {
                    EquationEditor editor = this;
                    if (!debug) {
                        if (SwingUtilities.getWindowAncestor(editor) instanceof Frame) {
                            controller = new PageRangeDialog((Frame) SwingUtilities.getWindowAncestor(this), true);
                            if (!debug) {
                                break created;
                            }
                        }
                        editor = this;
                    }
                    editor.controller = new PageRangeDialog((Dialog) SwingUtilities.getWindowAncestor(this), true);
                }
            }
            controller.setVisible(true);
            dialog = controller;
        }
        return dialog.getValues();
    }

    /**
     * Hides the popup menus that are visible but should now disappear.
     */
    protected void hideMenus() {
        boolean debug = MathEditorKit.bypass;
        JPopupMenu menu = contextMenu;
        if (!debug) {
            if (menu != null) {
                contextMenu.setVisible(false);
            }
            menu = fencesMenu;
        }
        if (!debug) {
            if (menu != null) {
                fencesMenu.setVisible(false);
            }
            menu = accentsMenu;
        }
        if (!debug) {
            if (menu != null) {
                accentsMenu.setVisible(false);
            }
            menu = bracketsMenu;
        }
        if (!debug) {
            if (menu != null) {
                bracketsMenu.setVisible(false);
            }
            menu = bracesMenu;
        }
        if (!debug) {
            if (menu != null) {
                bracesMenu.setVisible(false);
            }
            menu = accentPopupMenu;
        }
        if (!debug) {
            if (menu != null) {
                accentPopupMenu.setVisible(false);
            }
            menu = absoluteMenu;
        }
        if (!debug) {
            if (menu != null) {
                absoluteMenu.setVisible(false);
            }
            menu = ceilingMenu;
        }
        if (!debug) {
            if (menu != null) {
                ceilingMenu.setVisible(false);
            }
            menu = floorMenu;
        }
        if (!debug) {
            if (menu != null) {
                floorMenu.setVisible(false);
            }
            menu = bracketMenu;
        }
        if (!debug) {
            if (menu != null) {
                bracketMenu.setVisible(false);
            }
            menu = arrowPopupMenu;
        }
        if (!debug) {
            if (menu != null) {
                arrowPopupMenu.setVisible(false);
            }
            menu = greekMenu;
        }
        if (!debug) {
            if (menu != null) {
                greekMenu.setVisible(false);
            }
            menu = calculusMenu;
        }
        if (!debug) {
            if (menu == null) {
                return;
            }
            menu = calculusMenu;
        }
        menu.setVisible(false);
    }

    


    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            sharedPopupMenu.show((Component) e.getSource(), e.getX(), e.getY());
        }
    }

    public void mouseReleased(MouseEvent e) {
        boolean popupTrigger = e.isPopupTrigger();
        if (!MathEditorKit.bypass) {
            if (!popupTrigger) {
                return;
            }
            popupTrigger = isEnabled();
        }
        if (popupTrigger) {
            sharedPopupMenu.show((Component) e.getSource(), e.getX(), e.getY());
        }
    }

    void attachTo(Container container) {

    }

}
