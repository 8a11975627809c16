/*
 * A trial notice panel that sits in the host editor's layered pane on the popup layer, with an
 * icon, a read-only message pane and two buttons. Resize events from the editor and from the panel
 * itself recenter it and keep its height within the editor's. Each of those events then calls
 * verifyHost, which creates a TrialTimer unless the applet code base matches an accepted prefix;
 * the timer updates the OK button text or ends the process. onCancelClicked and onLaunchClicked
 * both hide the panel, and most literal strings pass through xorChars before use.
 */
package obnotia.math.equationeditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

public class TrialNoticePanel extends JPanel implements ComponentListener {

	/**
	 * Set only by the editor constructor; the no-argument constructor leaves it null.
	 */
	EquationEditor editor;
	/**
	 * Height captured in the constructor right after setSize, so 415, and restored on resize
	 * whenever the panel fits inside the editor.
	 */
	int normalHeight = 0;
	/**
	 * Set by onCancelClicked or setDismissed; once true, componentResized no longer repositions
	 * the panel or calls verifyHost.
	 */
	boolean dismissed = false;

	private JButton OkButton;
	private JEditorPane messagePane;

	private JButton BuyButton;

	private JLabel iconLabel;

	private JPanel buttonPanel;

	private JPanel contentPanel;

	public TrialNoticePanel() {
		this.buildUI();
	}
	
	/**
	 * buildUI must run first because it creates messagePane and contentPanel, and setSize must
	 * come before normalHeight is read. The panel listens to both the editor and itself, so a
	 * resize of either one recenters it.
	 */
	public TrialNoticePanel(EquationEditor editor) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.buildUI();
		
		this.editor = editor;
		this.editor.addComponentListener(this);
		messagePane.setContentType(xorChars(""));	//$NON-NLS-1$
		messagePane.setText(xorChars(""));	//$NON-NLS-1$
		messagePane.setPreferredSize(new Dimension(500, 70));
		contentPanel.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(51, 102, 255), new Color(102, 153, 255), new Color(51, 102, 255), new Color(102, 153, 255)));
		setSize(505, 415);
		this.editor.getLayeredPane().add(
				this,
					JLayeredPane.POPUP_LAYER);
		normalHeight = this.getHeight();
		this.addComponentListener(this);
		
	}
	
	/**
	 * Shared by both constructors, but only the editor constructor sets a BoxLayout beforehand;
	 * the no-argument form adds children under JPanel's default FlowLayout.
	 */
	private void buildUI() {
		iconLabel = new JLabel();
		contentPanel = new JPanel();
		messagePane = new JEditorPane();
		buttonPanel = new JPanel();
		OkButton = new JButton();
		BuyButton = new JButton();

		setBackground(new Color(31, 78, 155));
		setWindowAdapter(new EditorWindowCloseListener(this));

		URL iconUrl = getClass().getResource(
				xorChars(""));
		// A missing icon resource leaves the label without an icon instead of failing.
		iconLabel.setIcon(iconUrl == null ? null : new ImageIcon(iconUrl));
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
		iconLabel.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(51, 102, 255), new Color(102, 153, 255), new Color(51, 102, 255), new Color(102, 153, 255)));
		iconLabel.addMouseListener(new MouseReleaseListener(this));
		asContainer().add(iconLabel, xorChars(""));

		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

		messagePane.setEditable(false);
		messagePane.setToolTipText(""); //$NON-NLS-1$
		messagePane.setContentType(xorChars(""));
		contentPanel.add(messagePane, xorChars(""));

		OkButton.setText(xorChars(""));
		OkButton.addActionListener(new OwnerActionRelay1(this));
		buttonPanel.add(OkButton);

		BuyButton
				.setText(xorChars(""));
		BuyButton.addActionListener(new OwnerActionRelay2(this));
		buttonPanel.add(BuyButton);

		contentPanel.add(buttonPanel, xorChars(""));
		asContainer().add(contentPanel, xorChars(""));

		relayout();
	}

	/**
	 * invokeLater runs the Thread object's run method on the event dispatch thread rather than
	 * starting a new thread. The panel hides at once, before the launcher runs.
	 */
	private void onLaunchClicked(ActionEvent e) {

		BrowserLauncher launcher = new BrowserLauncher(this);
		SwingUtilities.invokeLater(new Thread(launcher));
		hidePanel();
	}

	/**
	 * Marks the notice dismissed before hiding it so later editor resizes no longer touch it, then
	 * returns keyboard focus to the equation pane.
	 */
	private void onCancelClicked(ActionEvent e) {
		dismissed = true;
		hidePanel();
		
		this.editor.getEquationPane().requestFocus();

	}

	private void onMouseEvent(MouseEvent evt) {

	}

	private void onWindowClosing(WindowEvent e) {
		// Ends the whole JVM, not just this panel.
		System.exit(0);
	}

	
	public static void main(String[] args) {
		TrialNoticePanel mainDialog = new TrialNoticePanel();	
		mainDialog.show();
	}

	public void setDismissed(boolean enable) {
		dismissed = enable;
	}

	public void componentHidden(ComponentEvent createdComponent) {

	}

	public void componentMoved(ComponentEvent createdComponent) {

	}

	/**
	 * Centers the panel in the editor: an 800 by 600 editor and a 505 by 415 panel give location
	 * (400 − 252, 300 − 207) = (148, 93). Its height then goes back to normalHeight if it is
	 * shorter than the editor, and is clamped to the editor's height otherwise. The panel is only
	 * moved while it still has a parent.
	 */
	public void componentResized(ComponentEvent createdComponent) {
		boolean skip = MathEditorKit.skipGuard;

		if (skip || !dismissed) {
			if (skip || asContainer().getParent() != null) {
				Component ed = this.editor;

				asContainer().setLocation(
						(ed.getWidth() / 2)
								- (asContainer().getWidth() / 2),
						(ed.getHeight() / 2)
								- (asContainer().getHeight() / 2));
				
				if (skip || asContainer().getHeight() < ed.getHeight()) {
					asContainer()
							.setSize(
									new Dimension(
											(int) getSize().getWidth(),
											normalHeight));
				} else {
					asContainer().setSize(
							new Dimension((int) getSize().getWidth(), ed
									.getHeight()));
				}
			}		
			verifyHost();
		}
	}

	public void componentShown(ComponentEvent createdComponent) {

	}

	
	// Starts the trial check unless the applet's code base begins with one of the accepted prefixes.
	void verifyHost() {
		boolean skip = MathEditorKit.skipGuard;
		try {
			boolean check = true;
			String codeBase = null;

			// Failures here are swallowed and leave codeBase null, so the check stays on.
			try {
				// The code base is only read when the editor's window is a JFrame and the editor
				// holds an applet.
				if (skip || SwingUtilities.windowForComponent(this.editor) instanceof JFrame) {
					if (skip || this.editor.applet != null) {
						codeBase = this.editor.applet.getCodeBase()
								.toString();
					}
				}
			} catch (Throwable t) {
			}

			// Three prefix tests; a match on any one of them turns the check off.
			if (skip || codeBase != null) {
				if (codeBase.startsWith(xorChars("")))
					check = false;

				if (!skip && check && codeBase.startsWith(xorChars(""))) {
					check = false;
				}

				if (!skip && check && codeBase.startsWith(xorChars(""))) {
					check = false;
				}
			}

			if (check) {
				// TrialTimer does all its work in its constructor, so creating it performs the
				// whole check; its errors are ignored.
				try {
					new TrialTimer(this);
				} catch (Throwable t) {
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();

		}
	}

	public void relayout() {
		doLayout();
	}

	/**
	 * The panel must still have a parent. Removing it from the layered pane is what makes
	 * componentResized skip it afterwards.
	 */
	public void hidePanel() {		
		asContainer().setVisible(false);
		asContainer().getParent().remove(asContainer());
	}

	public Container asContainer() {
		return this;
	}

	public void setWindowAdapter(WindowAdapter windowAdapter) {
	}

	static void handleWindowEvent(TrialNoticePanel target, WindowEvent createdEvent) {
		target.onWindowClosing(createdEvent);
	}

	static void handleMouseEvent(TrialNoticePanel target, MouseEvent createdEvent) {
		target.onMouseEvent(createdEvent);
	}

	static void handleCancelAction(TrialNoticePanel target, ActionEvent createdEvent) {
		target.onCancelClicked(createdEvent);
	}

	static void handleLaunchAction(TrialNoticePanel target, ActionEvent createdEvent) {
		target.onLaunchClicked(createdEvent);
	}

	static JButton getOkButton(TrialNoticePanel target) {
		return target.OkButton;
	}

	static JEditorPane getMessagePane(TrialNoticePanel target) {
		return target.messagePane;
	}

	/**
	 * XORs each char with one of five constants chosen by index mod 5; at index 7, 7 % 5 = 2
	 * selects 0x27. Applying it twice returns the input.
	 */
	private static String xorChars(String value) {
		char[] chars = value.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			chars[i] = (char) ((int) chars[i] ^ (i % 5 == 0 ? 0x4b
					: (i % 5 == 1 ? 1 : (i % 5 == 2 ? 0x27 : (i % 5 == 3 ? 0x77 : 0x1f)))));
		}
		return new String(chars);
	}
}
