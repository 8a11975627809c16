package obnotia.math.equationeditor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import obnotia.math.equationeditor.input.MathMLReader;

public class MathMLTest {
    EditorFixture fixture;

    @Before
    public void open() throws Exception {
        fixture = new EditorFixture();
    }

    @After
    public void close() throws Exception {
        fixture.close();
    }

    @Test
    public void mathMLInAndOutThroughContentSourceTabAndFile() throws Exception {
        final EquationEditor editor = fixture.editor;
        EditorFixture.run(new Runnable() {
            public void run() {
                editor.setMathMLContent("<math><mrow><mi>x</mi><mo>=</mo><mn>12</mn></mrow></math>");
            }
        });
        assertEquals("x=12", fixture.content());
        // a new content replaces the old one; setContent from another thread is queued on the event thread
        editor.setContent("<math><mi>ab</mi></math>");
        EditorFixture.idle();
        assertEquals("ab", editor.getContent());

        // the source tab shows the content, and going back to the editor tab reads the edited source
        final JTabbedPane tabs = EditorFixture.find(editor, JTabbedPane.class).get(0);
        final JTextPane source = (JTextPane) ((JScrollPane) tabs.getComponentAt(1)).getViewport().getView();
        EditorFixture.run(new Runnable() {
            public void run() {
                tabs.setSelectedIndex(1);
            }
        });
        assertEquals("ab", source.getText());
        EditorFixture.run(new Runnable() {
            public void run() {
                source.setText("<math><mi>q</mi><mn>7</mn></math>");
                tabs.setSelectedIndex(0);
            }
        });
        assertEquals("q7", fixture.content());

        // a file read through the reader is inserted at the caret
        File file = File.createTempFile("equation", ".xml");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        out.write("<math><mi>z</mi></math>".getBytes());
        out.close();
        final MathMLReader reader = new MathMLReader(editor);
        reader.setSourceFile(file);
        EditorFixture.run(new Runnable() {
            public void run() {
                editor.getEquationPane().setCaretPosition(2);
                reader.read();
            }
        });
        assertEquals("q7z", fixture.content());
    }

    @Test
    public void malformedOrEmptyInputLeavesTheEquationUnchanged() throws Exception {
        final EquationEditor editor = fixture.editor;
        fixture.type("ab");
        EditorFixture.run(new Runnable() {
            public void run() {
                editor.insertContent("<math><mi>x</mi>");
                editor.insertContent("not xml");
                editor.insertContent("");
            }
        });
        assertEquals("ab", fixture.content());
    }
}
