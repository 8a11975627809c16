/*
 * Runnable whose run stores editor.saveImage()'s return in result, which starts empty, for the
 * caller to read afterwards.
 */
package obnotia.math.equationeditor;

class ImageCaptureTask implements Runnable {

    String result;
    private final EquationEditorApplet applet;


    ImageCaptureTask(EquationEditorApplet applet0) {
        applet = applet0;
        result = "";
    }


    public void run() {
        result = applet.editor.saveImage();
    }
}
