/*
 * Builds the Swing text View for each element of an equation document, choosing by element name
 * and by the element's place in the tree. create tests five cases in a fixed order: text leaf,
 * inner paragraph, root, embedded component and icon, and falls back to a plain LabelView. Only
 * the root case depends on the kind given to the constructor, which selects one of many equation,
 * decoration and bracket views. Host views receive this factory as well as the element.
 */
package obnotia.math.equationeditor;

import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Element view factory class.
 */
public class EquationViewFactory implements ViewFactory {

    /**
     * Selects the view class built for a root element; within this class only the constructor
     * writes it.
     */
    int kind = 0;

    /**
     * Creates a factory for the given view kind.
     */
    public EquationViewFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Creates view implementation for an Element. Where no element name
     * matches, the view is chosen by what the element is: the root section,
     * a paragraph, a component, an icon or a leaf of text.
     */
    public View create(Element element) {
        // Every named branch below requires a non-null name, so an element whose getName returns
        // null skips them all and gets a plain LabelView.
        String script_name = element.getName();
        if (script_name != null) {
            // Checked first, so a leaf that carries neither a component nor an icon attribute
            // becomes a LabelHostView wherever it sits; a leaf with either attribute falls through
            // to the later cases.
            if (script_name.equals(decode("")) || element.isLeaf() && StyleConstants.getComponent(element.getAttributes()) == null
                    && StyleConstants.getIcon(element.getAttributes()) == null) {
                return new LabelHostView(this, element);
            }
        }
        if (script_name != null) {
            // Any non-leaf element that has a parent stops here, so the root case below sees only
            // parentless elements and elements whose name matches.
            if (script_name.equals(decode("")) || !element.isLeaf() && element.getParentElement() != null) {
                return new ParagraphHostView(this, element);
            }
        }
        if (script_name != null) {
            if (script_name.equals(decode("")) || element.getParentElement() == null) {
                // The kind alone picks the root view: a factory built with kind 12 gives a
                // BarWithRightTickView, and one built with 22 gives a BracesView; each view is
                // constructed with the element and 1.
                switch (this.kind)
                {
                    case 0:
                        return new obnotia.math.equationeditor.formula.BaselineView(element, 1);
                    case 1:
                        return new obnotia.math.equationeditor.boxes.RadicalView(element, 1);
                    case 2:
                        return new obnotia.math.equationeditor.views.scripts.ScriptEquationViewM(element, 1);
                    case 3:
                        return new obnotia.math.equationeditor.views.scripts.ScriptEquationViewL(element, 1);
                    case 4:
                        return new obnotia.math.equationeditor.views.scripts.ScriptEquationViewK(element, 1);
                    case 5:
                        return new obnotia.math.equationeditor.views.scripts.ScriptEquationViewJ(element, 1);
                    case 6:
                        return new obnotia.math.equationeditor.views.scripts.ScriptEquationViewI(element, 1);
                    case 7:
                        return new obnotia.math.equationeditor.views.scripts.ScriptEquationViewN(element, 1);
                    case 8:
                        return new obnotia.math.equationeditor.views.scripts.ScriptEquationViewO(element, 1);
                    case 9:
                        return new obnotia.math.equationeditor.views.scripts.ScriptEquationViewP(element, 1);
                    case 10:
                        return new obnotia.math.equationeditor.decorations.OverlineView(element, 1);
                    case 11:
                        return new obnotia.math.equationeditor.decorations.BarWithRightTipsView(element, 1);
                    case 12:
                        return new obnotia.math.equationeditor.decorations.BarWithRightTickView(element, 1);
                    case 13:
                        return new obnotia.math.equationeditor.decorations.BarWithTwoTipsView(element, 1);
                    case 14:
                        return new obnotia.math.equationeditor.decorations.BarWithCaretView(element, 1);
                    case 15:
                        return new obnotia.math.equationeditor.decorations.TickView(element, 1);
                    case 16:
                        return new obnotia.math.equationeditor.decorations.DotView(element, 1);
                    case 17:
                        return new obnotia.math.equationeditor.decorations.TwoDotsView(element, 1);
                    case 18:
                        return new obnotia.math.equationeditor.decorations.TildeView(element, 1);
                    case 19:
                        return new obnotia.math.equationeditor.decorations.CaretView(element, 1);
                    case 20:
                        return new obnotia.math.equationeditor.views.operators.ParenthesesView(element, 1);
                    case 21:
                        return new obnotia.math.equationeditor.views.operators.SquareBracketsView(element, 1);
                    case 22:
                        return new obnotia.math.equationeditor.views.operators.BracesView(element, 1);
                    case 23:
                        return new obnotia.math.equationeditor.views.operators.AngleBracketsView(element, 1);
                    case 24:
                        return new obnotia.math.equationeditor.views.operators.AbsoluteValueView(element, 1);
                    case 25:
                        return new obnotia.math.equationeditor.views.operators.CeilingView(element, 1);
                    case 26:
                        return new obnotia.math.equationeditor.views.operators.FloorView(element, 1);
                    case 27:
                        return new obnotia.math.equationeditor.views.operators.NormView(element, 1);
                    case 28:
                        return new obnotia.math.equationeditor.views.operators.OperatorEquationViewM(element, 1);
                    case 50:
                        return new obnotia.math.equationeditor.formula.BaselineView(element, 1);
                    // Kind 0, kind 50 and every unlisted value, such as 29 or -1, all yield
                    // BaselineView, so an unknown kind never fails.
                    default:
                        return new obnotia.math.equationeditor.formula.BaselineView(element, 1);
                }
            }
        }
        if (script_name != null) {
            // Reached only by leaves that have a parent, because non-leaf and parentless elements
            // return earlier; a leaf holding both a component and an icon is hosted as a
            // component, because this test comes before the icon test.
            if (script_name.equals(decode("")) || StyleConstants.getComponent(element.getAttributes()) != null) {
                return new ComponentHostView(this, element);
            }
        }
        if (script_name != null) {
            // Only a parented leaf whose icon attribute is set and whose component attribute is
            // not arrives here, and Swing's IconView draws it.
            if (script_name.equals(decode("")) || StyleConstants.getIcon(element.getAttributes()) != null) {
                return new IconView(element);
            }
        }
        // With a non-null name one of the branches above always returns, so only elements whose
        // name is null reach this line.
        return new LabelView(element);
    }

    /**
     * Decodes an encoded string constant.
     */
    private static String decode(String s) {
        // Applies a repeating five-value XOR key, picked by index modulo 5, to each char of a copy
        // of the input; index 7, for example, uses 7 % 5 = 2, so key 25. XOR is its own inverse,
        // so decoding the output again restores the input.
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars);
    }
}
