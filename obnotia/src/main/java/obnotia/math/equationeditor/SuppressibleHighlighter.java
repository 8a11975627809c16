/*
 * A DefaultHighlighter that can be muted. While suppressed is true and MathEditorKit.skipGuard is
 * false, both paint and paintLayeredHighlights return without drawing; otherwise both defer to
 * DefaultHighlighter.
 */
package obnotia.math.equationeditor;

import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.text.DefaultHighlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;

public class SuppressibleHighlighter extends DefaultHighlighter {

	/**
	 * Only painting stops while this is true; highlights added to the highlighter stay registered
	 * and reappear once it is cleared.
	 */
	public boolean suppressed = false;

	public void setSuppressed(boolean enable) {
		suppressed = enable;
	}

	public void paint(Graphics g) {
		if (!MathEditorKit.skipGuard && suppressed)
			return;
		else
			super.paint(g);
	}

	public void paintLayeredHighlights(Graphics g, int p0, int p1, Shape viewBounds,
			JTextComponent editor, View view) {
		if (!MathEditorKit.skipGuard && suppressed)
			return;
		else
			super.paintLayeredHighlights(g, p0, p1, viewBounds, editor, view);

	}

}
