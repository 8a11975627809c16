package obnotia.math.equationeditor;

/**
 * Guard flag read by the editor's loops and image code; like the flags of
 * MathEditorKit it is read and never set, so it stays false.
 */
public class EditorFlags {
    public static boolean flag = false;
}
