/*
 * Opens a web page for a TrialNoticePanel when run, first through the hosting applet's context
 * and, when there is no applet, through a platform command run by Runtime.exec. The platform is
 * chosen by a case-insensitive prefix test on a system property, and the tests are tried in a
 * fixed order. MathEditorKit.disabled is read once at the start and steers which branches run.
 * Every exception is swallowed, so a failed launch ends silently.
 */
package obnotia.math.equationeditor;

import java.net.URL;

import javax.swing.JApplet;

class BrowserLauncher implements Runnable {

    /**
     * Panel whose editor supplies the applet, read as owner.editor.applet.
     */
    private final TrialNoticePanel owner;


    BrowserLauncher(TrialNoticePanel owner0) {
        owner = owner0;
    }

    // Opens the page through the applet context; without an applet, falls back to a platform command.
    public void run() {
        // When this is false, each successful step returns early; when true, those returns are
        // skipped and control goes on to the later branches.
        boolean flag = MathEditorKit.disabled;
        try {
            JApplet applet = owner.editor.applet;
            // Labeled block: breaking out of it skips showDocument and goes straight to the
            // platform-command fallback.
            launch: {
                if(!flag)
                {
                    if(applet == null)
                    {
                        // No applet, as when the editor runs outside a browser, so the page is
                        // opened by a command instead.
                        break launch;
                    }
                    applet = owner.editor.applet;
                }
                // A malformed URL or a failing context throws here and lands in the outer catch,
                // which ends run without trying any command.
                applet.getAppletContext().showDocument(new URL(xorDecode("")), xorDecode(""));
                if(!flag) {
                    return;
                }
            }
            try
            {
                Runtime runtime = Runtime.getRuntime();
                // If the property is absent, s is null and toLowerCase throws
                // NullPointerException, which the inner catch absorbs, so nothing is launched.
                String s = System.getProperty(xorDecode(""));
                System.getProperty(xorDecode(""));
                // The first matching prefix wins, because each successful branch returns before
                // the next test is computed.
                boolean flag1 = s.toLowerCase().startsWith(xorDecode(""));
                if(!flag)
                {
                    if(flag1)
                    {
                        runtime.exec(xorDecode(""));
                        if(!flag)
                        {
                            return;
                        }
                    }
                    flag1 = s.toLowerCase().startsWith(xorDecode(""));
                }
                if(!flag)
                {
                    if(flag1)
                    {
                        // This platform has up to three candidate commands; each one that throws
                        // hands over to the next, and a failure of the last is absorbed by the
                        // enclosing catch.
                        try
                        {
                            runtime.exec(xorDecode(""));
                            return;
                        }
                        catch(Throwable throwable)
                        {
                            try
                            {
                                runtime.exec(xorDecode(""));
                            }
                            catch(Throwable throwable1)
                            {
                                runtime.exec(xorDecode(""));
                            }
                        }
                        if(!flag)
                        {
                            return;
                        }
                    }
                    flag1 = s.toLowerCase().startsWith(xorDecode(""));
                }
                // Last prefix test; its exec has no fallback of its own.
                if(flag1)
                    runtime.exec(xorDecode(""));
            }
            catch(Throwable exception1) { }
        }
        catch(Exception exception) { }
    }

    // Each character is XORed with a key that cycles every five positions.
    private static String xorDecode(String encoded) {
        char[] chars = encoded.toCharArray();
        int len = chars.length;
        int i = 0;
        while (i < len) {
            int k;
            // The key depends only on the index modulo 5; for example, index 7 gives 7 % 5 = 2, so
            // key 83.
            switch (i % 5) {
                case 0:
                    k = 5;
                    break;
                case 1:
                    k = 118;
                    break;
                case 2:
                    k = 83;
                    break;
                case 3:
                    k = 83;
                    break;
                default:
                    k = 36;
                    break;
            }
            // XOR with the same key undoes itself, so this one routine both encodes and decodes,
            // and the output always has the input's length.
            chars[i] = (char) (chars[i] ^ k);
            i++;
        }
        return new String(chars);
    }
}
