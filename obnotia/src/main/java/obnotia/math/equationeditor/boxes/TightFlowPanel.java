/*
 * A transparent Swing panel tied to a SubscriptBox that flows children left to right with small
 * spacing.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.FlowLayout;

import javax.swing.JPanel;

class TightFlowPanel
 extends JPanel
{
	/**
	 * Class constructor
	 */
	public TightFlowPanel (SubscriptBox _hiddenEditorPane) {
		super();
		
		parentHiddenEditorPane = _hiddenEditorPane;
		// Gaps of 2 pixels separate children and the panel border.
		setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		setOpaque(false);
	}
	private final SubscriptBox parentHiddenEditorPane;
}
