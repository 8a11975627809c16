/*
 * Takes a string or file set before read is called and feeds it, node by node, to a MathMLParser
 * bound to the editor given to the constructor. A string set with setSource is used in preference
 * to a file, and a blank string returns before any parsing. Each node gets parseNode, then its
 * children in document order, then finishNode. read does not return until the walk is over,
 * whether it runs inline or through invokeAndWait.
 */
package obnotia.math.equationeditor.input;

import java.awt.EventQueue;
import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.parser.MathMLParser;

/**
 * Reads MathML from a string or a file into the editor: the DOM tree is
 * walked depth first through a new MathMLParser, on the event thread.
 * Empty or malformed input leaves the equation as it is.
 */
public class MathMLReader {
    EquationEditor editor;
    String source;
    File sourceFile;

    public MathMLReader(EquationEditor editor) {
        this.editor = editor;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    public void read() {
        final Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // nothing is fetched from outside: external entities and DTDs read as empty
            builder.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            // DefaultHandler ignores warnings and recoverable errors and rethrows fatal ones, so
            // only a fatal error ends the parse.
            builder.setErrorHandler(new DefaultHandler());
            // With neither a string nor a file set, parse is given a null File and throws, and the
            // catch below returns.
            if (source != null) {
                if (source.trim().length() == 0) return;
                document = builder.parse(new InputSource(new StringReader(source)));
            } else {
                document = builder.parse(sourceFile);
            }
        } catch (Exception e) {
            return;
        }
        Runnable walk = new Runnable() {
            public void run() {
                visit(new MathMLParser(editor), document.getDocumentElement());
            }
        };
        // invokeAndWait throws an Error when called on the event thread itself, so that case runs
        // the walk directly.
        if (EventQueue.isDispatchThread()) {
            walk.run();
            return;
        }
        try {
            EventQueue.invokeAndWait(walk);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text, comment and whitespace nodes are visited too, and the recursion goes as deep as the
     * document nests.
     */
    void visit(MathMLParser parser, Node node) {
        parser.parseNode(node);
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            visit(parser, child);
        }
        parser.finishNode(node);
    }
}
