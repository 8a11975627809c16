/*
 * Runnable that forwards the MathML string given at construction to editor.setMathMLContent_ when
 * run.
 */
package obnotia.math.equationeditor;

class MathMLContentSetTask implements Runnable {

    String mathML;
    private final EquationEditor editor;


    MathMLContentSetTask(EquationEditor editor0, String mathML0) {
        editor = editor0;
        mathML = mathML0;
    }


    public void run() {
        editor.setMathMLContent_(mathML);
    }
}
