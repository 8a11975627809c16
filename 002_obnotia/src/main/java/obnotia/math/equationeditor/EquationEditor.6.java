package obnotia.math.equationeditor;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Stack;
import javax.swing.JApplet;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JTextPane;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.components.EditorPanel;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.elements.BaseFormulaPane;
import obnotia.math.equationeditor.boxes.FractionBox;

/**
 * Equation editor
 */
public class EquationEditor
        extends JRootPane
        implements FocusListener, ActionListener, MouseListener,
        PrintableView, PluggableComponent {

    EditorController controller;
    static boolean active = false;
    JApplet applet;

    JPopupMenu contextMenu;
    JPopupMenu operatorsPopup, relationPopup;

    /**
     * Holds the fraction that popEditor last took from fractionStack. insertDivision pushes onto
     * the stack but does not set this field.
     */
    FractionBox currentFraction;

    /**
     * Static, so every EquationEditor instance in the same class loader shares one insertion
     * target. Each insert method below writes into whatever pane this holds, then moves it into
     * the new box.
     */
    public static JTextPane activeComponent;

    // fractions inserted so far; popEditor returns to their denominators
    Stack fractionStack = new Stack();

    /**
     * This is where the focus methods fall back when no enclosing JTextPane is found. It is also
     * their only result whenever MathEditorKit.enabled is set.
     */
    private EquationTextPane rootEditor;


    /**
     * Inserts a curly upper brace into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.PrefixedPane insertCurlyUpperBrace() {
        // The selection is read before insertComponent, because JTextPane.insertComponent replaces
        // the current selection. Reading it afterwards would lose the selected text.
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.decorations.PrefixedPane box = new obnotia.math.equationeditor.decorations.PrefixedPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // insertContent is called after this switch, so it runs with the new box, not the outer
        // editor, as activeComponent.
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a prime accent into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.ToggledSymbolPane insertPrimeAccent() {
        // Same order as insertCurlyUpperBrace: capture the selection, insert the box, retarget
        // activeComponent, then hand the captured content to insertContent.
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.decorations.ToggledSymbolPane box = new obnotia.math.equationeditor.decorations.ToggledSymbolPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a small dot accent into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.SuffixedPane insertDotAccent() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.decorations.SuffixedPane box = new obnotia.math.equationeditor.decorations.SuffixedPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a small double dot accent into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.BracketedPane insertDoubleDotAccent() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.decorations.BracketedPane box = new obnotia.math.equationeditor.decorations.BracketedPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a hat decoration into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.SubscriptPane insertHatAccent() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.decorations.SubscriptPane box = new obnotia.math.equationeditor.decorations.SubscriptPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a tilde decoration into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.accents.TildeAccentPane insertTildeAccent() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.accents.TildeAccentPane box = new obnotia.math.equationeditor.elements.accents.TildeAccentPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a sine trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Sin insertSin() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Sin box = new obnotia.math.equationeditor.elements.functions.Sin();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a cosine trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Cos insertCos() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Cos box = new obnotia.math.equationeditor.elements.functions.Cos();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a tangent trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Tan insertTan() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Tan box = new obnotia.math.equationeditor.elements.functions.Tan();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a cotangent trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Cot insertCot() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Cot box = new obnotia.math.equationeditor.elements.functions.Cot();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a secant trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Sec insertSec() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Sec box = new obnotia.math.equationeditor.elements.functions.Sec();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a cosecant trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Csc insertCsc() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Csc box = new obnotia.math.equationeditor.elements.functions.Csc();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an arcsine trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Arcsin insertArcsin() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Arcsin box = new obnotia.math.equationeditor.elements.functions.Arcsin();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an arccosine trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Arccos insertArccos() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Arccos box = new obnotia.math.equationeditor.elements.functions.Arccos();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an arctangent trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.Arctan insertArctan() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.functions.Arctan box = new obnotia.math.equationeditor.elements.functions.Arctan();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a limit into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.LimitTemplate insertLimit() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.LimitTemplate box = new obnotia.math.equationeditor.elements.calculus.LimitTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The captured selection goes into leftField. Afterwards activeComponent moves on to
        // rightField, so later input lands there.
        activeComponent = box.leftField;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        activeComponent = box.rightField;
        return box;
    }

    /**
     * Inserts a generic derivative into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.DerivativeTemplate insertDerivative() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.DerivativeTemplate box = new obnotia.math.equationeditor.elements.calculus.DerivativeTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The selection is placed in primary before activeComponent moves to secondary. The method
        // therefore ends with secondary as the target.
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.secondary;
        return box;
    }

    /**
     * Inserts a partial derivative into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.PartialDerivativeTemplate insertPartialDerivative() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.PartialDerivativeTemplate box = new obnotia.math.equationeditor.elements.calculus.PartialDerivativeTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.secondary;
        return box;
    }

    /**
     * Inserts an indefinite integral into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.IndefiniteIntegralTemplate insertIndefiniteIntegral() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.IndefiniteIntegralTemplate box = new obnotia.math.equationeditor.elements.calculus.IndefiniteIntegralTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Unlike the definite integral, activeComponent stays on primary once the selection has
        // been reinserted.
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a definite integral into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.DefiniteIntegralTemplate insertDefiniteIntegral() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.DefiniteIntegralTemplate box = new obnotia.math.equationeditor.elements.calculus.DefiniteIntegralTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.secondary;
        return box;
    }

    /**
     * Inserts a matrix into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.MatrixTemplate insertMatrix(int rows, int cols) {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.MatrixTemplate box = new obnotia.math.equationeditor.elements.layout.MatrixTemplate(rows, cols);
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The selection is reinserted into the first cell, and activeComponent stays on that cell
        // afterwards.
        activeComponent = box.cellAt(0);
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a generic summation into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.SumTemplate insertSum() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.cells.SumTemplate box = new obnotia.math.equationeditor.cells.SumTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.secondary;
        return box;
    }

    /**
     * Inserts a generic product into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.ProductTemplate insertProduct() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.ProductTemplate box = new obnotia.math.equationeditor.elements.calculus.ProductTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.secondary;
        return box;
    }

    /**
     * Inserts a generic product over indexing set into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.ProductOverIndexSetTemplate insertProductOverIndexSet() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.ProductOverIndexSetTemplate box = new obnotia.math.equationeditor.elements.calculus.ProductOverIndexSetTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // activeComponent stays on primary here. There is no move to secondary as in
        // insertProduct.
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a generic summation over indexing set into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.SumOverIndexSetTemplate insertSumOverIndexSet() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.SumOverIndexSetTemplate box = new obnotia.math.equationeditor.elements.calculus.SumOverIndexSetTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a divergence function into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.DivergenceTemplate insertDiv() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.DivergenceTemplate box = new obnotia.math.equationeditor.elements.calculus.DivergenceTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a gradient function into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.GradientTemplate insertGrad() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.GradientTemplate box = new obnotia.math.equationeditor.elements.calculus.GradientTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a curl function into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.calculus.CurlTemplate insertCurl() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.calculus.CurlTemplate box = new obnotia.math.equationeditor.elements.calculus.CurlTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.primary;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts an equation editor symbol into the currently active editor component.
     */
    public void insertSymbol(String symbol) {
        // The inserted text is the value returned by Messages.lookup for the given key, not the
        // key itself.
        insertText(Messages.lookup(symbol));
    }

    /**
     * Inserts a norm.
     */
    public obnotia.math.equationeditor.elements.delimiters.NormExpression insertNormExpression() {
        // No selection is captured here. Any selected text that insertComponent replaces is
        // therefore not reinserted into the norm.
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.delimiters.NormExpression box = new obnotia.math.equationeditor.elements.delimiters.NormExpression();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts an underscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.UnderscriptBox insertUnderscript() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.UnderscriptBox box = new obnotia.math.equationeditor.elements.layout.UnderscriptBox();
        activeComponent.insertComponent(box);
        // Focus goes to the primary field. The mouse listeners are attached to both fields, and
        // the focus listener to the box itself.
        box.primary.requestFocus();
        activeComponent = box.primary;
        box.addFocusListener(this);
        box.primary.addMouseListener(this);
        box.secondary.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an overscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.OverscriptBox insertOverscript() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.OverscriptBox box = new obnotia.math.equationeditor.elements.layout.OverscriptBox();
        activeComponent.insertComponent(box);
        box.primary.requestFocus();
        // Focus is requested on primary, but activeComponent is set to secondary. The captured
        // selection and later insertions therefore target secondary.
        activeComponent = box.secondary;
        box.addFocusListener(this);
        box.primary.addMouseListener(this);
        box.secondary.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a superscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.SuperscriptBox insertSuperscript() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.SuperscriptBox box = new obnotia.math.equationeditor.elements.layout.SuperscriptBox();
        activeComponent.insertComponent(box);
        box.primary.requestFocus();
        activeComponent = box.primary;
        box.addFocusListener(this);
        box.primary.addMouseListener(this);
        box.secondary.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a subscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.SubscriptBox insertSubscript() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.SubscriptBox box = new obnotia.math.equationeditor.elements.layout.SubscriptBox();
        activeComponent.insertComponent(box);
        box.primary.requestFocus();
        activeComponent = box.primary;
        box.addFocusListener(this);
        box.primary.addMouseListener(this);
        box.secondary.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a sub/superscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.SubSuperscriptBox insertSubSuperScript() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.SubSuperscriptBox box = new obnotia.math.equationeditor.elements.layout.SubSuperscriptBox();
        activeComponent.insertComponent(box);
        box.primary.requestFocus();
        activeComponent = box.primary;
        box.addFocusListener(this);
        box.primary.addMouseListener(this);
        box.secondary.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an under/overscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.UnderOverScript insertUnderOverScript() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.UnderOverScript box = new obnotia.math.equationeditor.elements.layout.UnderOverScript();
        activeComponent.insertComponent(box);
        box.primary.requestFocus();
        activeComponent = box.primary;
        box.addFocusListener(this);
        box.primary.addMouseListener(this);
        box.secondary.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a fraction. An alias for insertDivision() method.
     */
    public void insertFraction() {
        // The FractionBox is dropped here; call insertDivision to get it.
        insertDivision();
    }

    /**
     * Inserts a fraction into currently active editor component.
     */
    public FractionBox insertDivision() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        FractionBox box = new FractionBox();
        activeComponent.insertComponent(box);
        box.primary.requestFocus();
        activeComponent = box.primary;
        box.addFocusListener(this);
        box.primary.addMouseListener(this);
        box.secondary.addMouseListener(this);
        // Each fraction is pushed exactly once. popEditor takes them back last-in, first-out, so
        // the most recently inserted fraction's secondary field is visited first.
        fractionStack.push(box);
        insertContent(content);
        return box;
    }

    /**
     * Moves the active editor to the second field of the last inserted
     * fraction, or else to the editor three levels up.
     */
    public void popEditor() {
        // The flag is read once, so the whole method acts on a single value of it.
        boolean enabled = MathEditorKit.enabled;
        Container container = this;
        // With the flag set, neither the stack nor the ancestor walk is used, and container stays
        // as this editor.
        if (!enabled) {
            if (!fractionStack.isEmpty()) {
                // Popping removes the fraction, so this method reaches each fraction's secondary
                // field at most once.
                currentFraction = (FractionBox) fractionStack.pop();
                activeComponent = currentFraction.secondary;
                return;
            }
            // Reached only when the stack is empty. This requires activeComponent to be nested at
            // least three levels deep, with a JTextPane as its third ancestor. Otherwise getParent
            // returns null or the cast below throws ClassCastException.
            container = activeComponent.getParent().getParent().getParent();
        }
        activeComponent = (JTextPane) container;
    }

    /**
     * Passes keyboard focus to the parent editor component.
     */
    public void focusParentEditor() {
        // The flag is read once, so the walk and the final choice agree.
        boolean enabled = MathEditorKit.enabled;
        // The walk starts at the parent, so activeComponent itself is never chosen, even though it
        // is a JTextPane.
        Component parent = activeComponent.getParent();
        // locate parent JTextPane editor
        while (!enabled && parent != null && !(parent instanceof JTextPane)) {
            parent = parent.getParent();
        }
        // When the walk reaches the top of the hierarchy without finding a JTextPane, rootEditor
        // becomes the fallback target.
        if (!enabled && parent == null) // last editor component has an empty parent
        {
            activeComponent = rootEditor;
            return;
        }
        activeComponent = (JTextPane) parent;
        // With the flag set, the walk is skipped and the result is always rootEditor, however
        // deeply the editor is nested.
        if (enabled) {
            activeComponent = rootEditor;
        }
    }

    /**
     * Passes keyboard focus to the editor component enclosing the given box.
     */
    public void focusEnclosingEditor(BaseFormulaPane box) {
        boolean enabled = MathEditorKit.enabled;
        // The walk starts at the box's own parent, so the innermost JTextPane holding the box wins
        // over outer ones.
        Component parent = box.getParent();
        // locate parent JTextPane editor
        while (!enabled && parent != null && !(parent instanceof JTextPane)) {
            parent = parent.getParent();
        }
        if (!enabled && parent == null) // last editor component has an empty parent
        {
            activeComponent = rootEditor;
            return;
        }
        activeComponent = (JTextPane) parent;
        if (enabled) {
            activeComponent = rootEditor;
        }
    }

    /**
     * Passes keyboard focus to the editor component enclosing the given box.
     */
    public void focusEnclosingEditor(EditorPanel box) {
        boolean enabled = MathEditorKit.enabled;
        // Same walk as the BaseFormulaPane overload. The compile-time type of the argument decides
        // which overload runs.
        Component parent = box.getParent();
        // locate parent JTextPane editor
        while (!enabled && parent != null && !(parent instanceof JTextPane)) {
            parent = parent.getParent();
        }
        if (!enabled && parent == null) // last editor component has an empty parent
        {
            activeComponent = rootEditor;
            return;
        }
        activeComponent = (JTextPane) parent;
        if (enabled) {
            activeComponent = rootEditor;
        }
    }

    /**
     * Passes keyboard focus to the editor component enclosing the given box.
     */
    public void focusEnclosingEditor(FractionBox box) {
        boolean enabled = MathEditorKit.enabled;
        // Same walk as the other overloads, starting from the fraction's parent rather than from
        // one of its fields.
        Component parent = box.getParent();
        // locate parent JTextPane editor
        while (!enabled && parent != null && !(parent instanceof JTextPane)) {
            parent = parent.getParent();
        }
        if (!enabled && parent == null) // last editor component has an empty parent
        {
            activeComponent = rootEditor;
            return;
        }
        activeComponent = (JTextPane) parent;
        if (enabled) {
            activeComponent = rootEditor;
        }
    }

    /**
     * Shows the context menu directly below the component that fired the event, at x 0 and y equal
     * to the source's height. The event source must be a Component, or the cast throws.
     */
    private void showPopupMenu(ActionEvent e) {
        contextMenu.show
                ((Component) e.getSource(), 0, ((Component) e.getSource()).getHeight());
    }

    /**
     * Inserts a root expression into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.RootBox insertRoot() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.RootBox box = new obnotia.math.equationeditor.elements.layout.RootBox();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The selection goes into secondary, not into the box itself as in insertSquareRoot.
        activeComponent = box.secondary;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a square root expression into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.layout.SquareRootPane insertSquareRoot() {
        String content = getSelectedContent();
        JTextPane parent = activeComponent;
        obnotia.math.equationeditor.elements.layout.SquareRootPane box = new obnotia.math.equationeditor.elements.layout.SquareRootPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Here the whole box becomes the active editor, since this pane takes the content
        // directly.
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }
}
