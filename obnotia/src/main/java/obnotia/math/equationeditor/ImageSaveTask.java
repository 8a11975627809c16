/*
 * Runnable that saves the editor's image to the path it holds and prints the returned string to
 * standard output.
 */
package obnotia.math.equationeditor;

class ImageSaveTask implements Runnable {

    String path;
    private final EquationEditor editor;


    ImageSaveTask(EquationEditor editor0, String path0) {
        editor = editor0;
        path = path0;
    }


    public void run() {
        String s = editor.saveImage(path);
        System.out.println(s);
    }
}
