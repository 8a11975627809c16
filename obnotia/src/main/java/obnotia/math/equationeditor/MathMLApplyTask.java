/*
 * Runnable that passes its mathML field, empty until a caller assigns it, to the applet editor's
 * setMathMLContent.
 */
package obnotia.math.equationeditor;

class MathMLApplyTask implements Runnable {

    String mathML;
    private final EquationEditorApplet applet;


    MathMLApplyTask(EquationEditorApplet applet0) {
        applet = applet0;
        mathML = "";
    }


    public void run() {
        applet.editor.setMathMLContent(mathML);
    }
}
