/*
 * Checks MathML going in and out of the editor: content set with setMathMLContent reads back
 * through getMathMLContent, and the source tab shows that content and, when the editor tab is
 * selected again, reads its edited text back in. Malformed MathML passed to insertContent leaves
 * the typed equation unchanged.
 */
package obnotia.math.equationeditor;

import static org.junit.Assert.assertEquals;

import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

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
    public void mathMLInAndOutThroughContentAndSourceTab() throws Exception {
        final EquationEditor editor = fixture.editor;
        EditorFixture.run(new Runnable() {
            public void run() {
                editor.setMathMLContent("<math><mrow><mi>x</mi><mo>=</mo><mn>12</mn></mrow></math>");
            }
        });
        assertEquals("x=12", fixture.content());

        // the source tab shows the content, and going back to the editor tab reads the edited source
        final JTabbedPane tabs = EditorFixture.find(editor, JTabbedPane.class).get(0);
        // Tab 1 holds a scroll pane whose viewport view is the source text pane.
        final JTextPane source = (JTextPane) ((JScrollPane) tabs.getComponentAt(1)).getViewport().getView();
        EditorFixture.run(new Runnable() {
            public void run() {
                tabs.setSelectedIndex(1);
            }
        });
        assertEquals("x=12", source.getText());
        EditorFixture.run(new Runnable() {
            public void run() {
                // The source text is replaced and the editor tab selected in one step, so the
                // switch back to tab 0 reads the new source, giving "q7".
                source.setText("<math><mi>q</mi><mn>7</mn></math>");
                tabs.setSelectedIndex(0);
            }
        });
        assertEquals("q7", fixture.content());
    }

    @Test
    public void malformedInputLeavesTheEquationUnchanged() throws Exception {
        final EquationEditor editor = fixture.editor;
        fixture.type("ab");
        EditorFixture.run(new Runnable() {
            public void run() {
                // The math element is never closed, and the content stays "ab".
                editor.insertContent("<math><mi>x</mi>");
            }
        });
        assertEquals("ab", fixture.content());
    }
}
