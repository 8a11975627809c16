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

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import obnotia.math.equationeditor.printing.EditorMenuBuilder;

public class PrintAndImageTest {
    EditorFixture fixture;
    volatile boolean closing;

    @Before
    public void open() throws Exception {
        fixture = new EditorFixture();
    }

    @After
    public void close() throws Exception {
        closing = false;
        fixture.close();
    }

    /** Closes the dialogs that the printer job shows: this machine has no printer. */
    void closeDialogsAsTheyOpen() {
        closing = true;
        Thread closer = new Thread(() -> {
            while (closing) {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) w.dispose();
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

    static int darkPixels(BufferedImage image) {
        int dark = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xff) < 128) dark++;
        return dark;
    }

    @Test
    public void printDrawsTheEquationOnOnePage() throws Exception {
        fixture.type("x=12");
        closeDialogsAsTheyOpen();
        // the toolbar's print button runs the page setup and print dialogs
        EditorFixture.run(() -> ((JButton) fixture.editor.getToolbar().getComponentAtIndex(2)).doClick());
        EditorMenuBuilder builder = EditorFixture.get(() -> {
            EditorMenuBuilder b = new EditorMenuBuilder();
            b.setEditor(fixture.editor);
            return b;
        });
        BufferedImage page = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = page.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 100);
        g.setClip(10, 10, 190, 90);
        assertEquals(Printable.PAGE_EXISTS, EditorFixture.get(() -> builder.print(g, new PageFormat(), 0)).intValue());
        assertTrue(darkPixels(page) > 0);
        assertEquals(Printable.NO_SUCH_PAGE, builder.print(g, new PageFormat(), 1));
    }

    @Test
    public void imagesFollowTheContent() throws Exception {
        fixture.type("x");
        Image small = EditorFixture.get(() -> fixture.editor.getOffscreenImage());
        EditorFixture.run(() -> fixture.editor.insertDivision());
        fixture.type("abcdefgh");
        BufferedImage large = (BufferedImage) EditorFixture.get(() -> fixture.editor.getOffscreenImage());
        assertTrue(large.getWidth(null) > small.getWidth(null));
        assertTrue(large.getHeight(null) > small.getHeight(null));
        assertTrue(darkPixels(large) > 0);
        Image shown = EditorFixture.get(() -> fixture.editor.getImage());
        assertEquals(fixture.editor.getEquationImageHeight(), shown.getHeight(null));

        // the file is written where asked and its URL comes back; the format name is hidden, so no
        // image writer takes it and the file stays empty
        File file = File.createTempFile("equation", ".img");
        file.deleteOnExit();
        String url = EditorFixture.get(() -> fixture.editor.saveImage(file.getPath()));
        assertEquals(file.toURI().toURL().toString(), url);
        assertEquals(0, file.length());
    }
}
