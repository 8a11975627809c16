import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import obnotia.math.equationeditor.EquationEditorApplet;

/**
 * Does a browser's part for the editor applet, and no more: an applet stub
 * that serves the parameters given as name=value arguments and a code base,
 * a frame that holds the applet, then start(); then the calls a page makes.
 */
public class AppletHostExample implements AppletStub {
    final Map<String, String> parameters = new HashMap<String, String>();
    final URL codeBase;

    public AppletHostExample(String[] args) throws Exception {
        for (String arg : args) {
            int split = arg.indexOf('=');
            if (split >= 0) parameters.put(arg.substring(0, split), arg.substring(split + 1));
        }
        codeBase = new File(".").toURI().toURL();
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return codeBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
    }

    /** Shows the applet in a frame, the way a browser's applet window holds it, and starts it. */
    public static EquationEditorApplet load(String[] args) throws Exception {
        EquationEditorApplet applet = new EquationEditorApplet();
        applet.setStub(new AppletHostExample(args));
        Frame frame = new Frame();
        frame.add(applet);
        frame.setSize(800, 600);
        frame.setVisible(true);
        applet.init();
        applet.start();
        return applet;
    }

    public static void main(String[] args) throws Exception {
        EquationEditorApplet applet = load(args);
        applet.setMathMLContent("<math><mi>x</mi><mo>+</mo><mn>1</mn></math>");
        System.out.println(applet.getMathMLContent());
        System.out.println(applet.saveImage());
        applet.transformInViewer();
    }
}
