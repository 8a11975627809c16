/*
 * Holds an editor and a content string so that editor.setContent_ can be invoked later through
 * run.
 */
package obnotia.math.equationeditor;

class ContentSetTask implements Runnable {

    String content;
    private final EquationEditor editor;


    ContentSetTask(EquationEditor editor0, String content0) {
        editor = editor0;
        content = content0;
    }


    public void run() {
        editor.setContent_(content);
    }
}
