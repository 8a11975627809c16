package obnotia.math.equationeditor;

/**
 * Guard flag read by the editor's loops and image code. It starts false;
 * decorations/LineAccentPane and EquationEditor flip it when
 * EquationTextPane.pendingModeSwitch is true.
 */
public class EditorFlags {
    public static boolean flag = false;
}
