/*
 * Runs the command-line image generator's main method with and without a path argument. Standard
 * out and err are saved in fields and put back after each test, so a failing test cannot leave
 * output redirected. The second test only checks that something reached err.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandLineMathMLImageGenerationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final PrintStream out = System.out, err = System.err;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @After
    public void restore() {
        System.setOut(out);
        System.setErr(err);
    }

    @Test
    public void writesTheImageFileAndPrintsItsUrl() throws Exception {
        File file = new File(folder.getRoot(), "equation");
        System.setOut(new PrintStream(printed, true));
        CommandLineMathMLImageGeneration.main(new String[] {file.getPath()});
        // Restored before the asserts so that a failure's report reaches the real console.
        System.setOut(out);
        assertTrue(file.isFile());
        assertEquals(file.toURI().toURL().toString(), printed.toString().trim());
    }

    @Test
    public void withoutAPathPrintsUsage() {
        System.setErr(new PrintStream(printed, true));
        CommandLineMathMLImageGeneration.main(new String[0]);
        assertTrue(printed.size() > 0);
    }
}
