/*
 * Checks the print and image output of the editor. A daemon thread disposes and counts the dialogs
 * that the print button opens, so the test does not block on them. An EquationPrinter tied to the
 * editor draws page 0 onto a gray test page, and pixels counts dark and white pixels to compare an
 * empty equation with a typed one. The image test compares image sizes before and after adding a
 * fraction and checks that saveImage writes the file and returns its URL.
 */
package obnotia.math.equationeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import obnotia.math.equationeditor.printing.EquationPrinter;

public class PrintAndImageTest {
    EditorFixture fixture;
    /**
     * Volatile, so the closer thread sees the change made by the test thread; close sets it false,
     * ending the loop after at most one more pass.
     */
    volatile boolean closing;
    /**
     * Counts every dialog the closer thread has disposed.
     */
    final AtomicInteger dialogsClosed = new AtomicInteger();

    @Before
    public void open() throws Exception {
        fixture = new EditorFixture();
    }

    @After
    public void close() throws Exception {
        closing = false;
        fixture.close();
    }

    /** Closes the dialogs that the printer job shows, and counts them: this machine has no printer. */
    void closeDialogsAsTheyOpen() {
        closing = true;
        // Every 100 ms disposes each showing JDialog; as a daemon it does not keep the process
        // alive if the loop never ends.
        Thread closer = new Thread(() -> {
            while (closing) {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) {
                        w.dispose();
                        dialogsClosed.incrementAndGet();
                    }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        closer.setDaemon(true);
        closer.start();
    }

    /** Counts the dark pixels (dark true) or the white ones (dark false). */
    static int pixels(BufferedImage image, boolean dark) {
        int found = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++) {
                Color c = new Color(image.getRGB(x, y));
                int low = Math.min(c.getRed(), Math.min(c.getGreen(), c.getBlue()));
                int high = Math.max(c.getRed(), Math.max(c.getGreen(), c.getBlue()));
                if (dark ? high < 100 : low > 200) found++;
            }
        return found;
    }

    /** Prints page 0 onto a gray page, neither white nor dark, and returns the page. */
    BufferedImage printedPage(EquationPrinter builder) throws Exception {
        // A 200 by 100 page filled with gray and clipped to start at 10,10, so only what the
        // printer draws can be white or dark.
        BufferedImage page = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = page.getGraphics();
        g.setColor(Color.gray);
        g.fillRect(0, 0, 200, 100);
        g.setClip(10, 10, 190, 90);
        // print runs on the event thread and must report that page 0 exists.
        assertEquals(Printable.PAGE_EXISTS, EditorFixture.get(() -> builder.print(g, new PageFormat(), 0)).intValue());
        return page;
    }

    @Test
    public void printDrawsTheEquationOnOnePage() throws Exception {
        closeDialogsAsTheyOpen();
        // the toolbar's print button runs the page setup and print dialogs
        EditorFixture.run(() -> ((JButton) fixture.editor.getToolbar().getComponentAtIndex(2)).doClick());
        // Pressing the print button must have opened at least one dialog, which the closer thread
        // disposed.
        assertTrue(dialogsClosed.get() > 0);
        EquationPrinter builder = EditorFixture.get(() -> {
            EquationPrinter b = new EquationPrinter();
            b.setEditor(fixture.editor);
            return b;
        });
        // The dark pixel count for an empty equation is the baseline for the typed one.
        int empty = pixels(printedPage(builder), true);
        fixture.type("x=12");
        // the page shows the equation's white background and more dark text than an empty equation
        BufferedImage page = printedPage(builder);
        assertTrue(pixels(page, false) > 0 && pixels(page, true) > empty);
        // Page 1 is reported missing; the call passes null in place of a graphics.
        assertEquals(Printable.NO_SUCH_PAGE, builder.print(null, new PageFormat(), 1));
    }

    @Test
    public void imagesFollowTheContent() throws Exception {
        fixture.type("x");
        // Image of the content "x" alone; a fraction with "abcdefgh" must give an image both wider
        // and taller.
        Image small = EditorFixture.get(() -> fixture.editor.getOffscreenImage());
        EditorFixture.run(() -> fixture.editor.insertDivision());
        fixture.type("abcdefgh");
        BufferedImage large = (BufferedImage) EditorFixture.get(() -> fixture.editor.getOffscreenImage());
        assertTrue(large.getWidth(null) > small.getWidth(null));
        assertTrue(large.getHeight(null) > small.getHeight(null));
        // both images are painted: the white background and the dark text
        BufferedImage shown = (BufferedImage) EditorFixture.get(() -> fixture.editor.getImage());
        // Both the offscreen image and getImage's result must hold dark and white pixels.
        for (BufferedImage image : new BufferedImage[] { large, shown })
            assertTrue(pixels(image, true) > 0 && pixels(image, false) > 0);

        // the file is created where asked and its URL comes back
        File file = new File(Files.createTempDirectory("equation").toFile(), "equation.img");
        file.deleteOnExit();
        file.getParentFile().deleteOnExit();
        // saveImage writes the file at the given path and returns the file's URL as a string.
        String url = EditorFixture.get(() -> fixture.editor.saveImage(file.getPath()));
        assertTrue(file.exists());
        assertEquals(file.toURI().toURL().toString(), url);
    }
}
