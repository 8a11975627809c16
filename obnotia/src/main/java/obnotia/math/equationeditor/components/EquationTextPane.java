package obnotia.math.equationeditor.components;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.ComponentView;
import javax.swing.text.Document;
import javax.swing.text.GlyphView;
import javax.swing.text.Keymap;
import javax.swing.text.ParagraphView;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.View;
import javax.swing.undo.UndoableEdit;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.Messages;
import obnotia.math.equationeditor.formula.BaselineView;
import obnotia.math.equationeditor.formula.Editable;

public class EquationTextPane
		extends JTextPane
		implements KeyListener, ComponentListener, DocumentListener {

	static boolean keymapsBound = false;
	public static Font defaultFont = new Font(decodeStrings(""), Font.PLAIN, 18);
	boolean useCtrlKeys = false;
	/** Caret offset remembered for inserts made while the pane is not showing. */
	int lastCaretOffset;
	UndoListener undoListener = new UndoListener(this);
	public static PlainUndoManager sharedStyles = new PlainUndoManager();
	public UndoAction undoAction = new UndoAction(this);
	public RedoAction redoAction = new RedoAction(this);
	UndoableEdit pendingEdit;
	public static boolean pendingModeSwitch = false;

	public EquationTextPane() {
		setMargin(new Insets(0, 0, 0, 0));
		setFont(defaultFont);
		if (EditorPanel.toggle == 0) {
			if (!keymapsBound) {
				installKeyBindings();
				keymapsBound = true;
			}
			addKeyListener(this);
		}
	}

	public void addNotify() {
		super.addNotify();
		getDocument().removeUndoableEditListener(undoListener);
		getDocument().addUndoableEditListener(undoListener);
		if (EditorPanel.toggle == 0) {
			if (getEditor() == null) {
				return;
			}
		}
		setEditable(getEditor().isEnabled());
	}

	public boolean getScrollableTracksViewportWidth() {
		return false;
	}

	public int getCharWidth(char c) {
		return Toolkit.getDefaultToolkit().getFontMetrics(getFont()).charWidth(c);
	}

	public Dimension getPreferredDimension() {
		return getPreferredSize();
	}

	/**
	 * Paints the component.
	 *
	 * @param g The Graphics context in which to render the component.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		boolean paintCursor = getText().trim().equals("");
		if (EditorPanel.toggle == 0) {
			if (paintCursor) {
				return;
			}
			paintCursor = hasFocus();
		}
		if (!paintCursor) {
			return;
		}
	}

	/**
	 * Sets the editable state of this pane and of all nested panes.
	 * @param enabled Whether the panes should be editable.
	 */
	public void setEditable(boolean enabled) {
		super.setEditable(enabled);
		setEditableRecursive(enabled, this);
	}

	/**
	 * Toggles the editable state of all child components recursively.
	 * @param enabled Whether the state should be enabled.
	 */
	void setEditableRecursive(boolean enabled, Container parent) {
		int toggle = EditorPanel.toggle;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			boolean isChild = parent.getComponent(i) instanceof EquationTextPane;
			if (toggle == 0) {
				if (isChild) {
					((EquationTextPane)parent.getComponent(i)).setEditable(enabled);
				}
				isChild = parent.getComponent(i) instanceof Container;
			}
			if (isChild) {
				setEditableRecursive(enabled, (Container)parent.getComponent(i));
			}
			if (toggle != 0) {
				break;
			}
		}
	}

	/**
	 * Returns the encoded text of the child views of the given view.
	 * @param element The view to start with.
	 * @return A string containing all text in the provided views.
	 */
	public String extractText(View element) {
		int toggle = EditorPanel.toggle;
		String text = decodeStrings("");
		for (int i = 0; i < element.getViewCount(); i++) {
			View e = element.getView(i);
			if (toggle != 0) {
				return text;
			}
			if (e instanceof GlyphView) {
				Segment segment = ((GlyphView)e).getText(e.getStartOffset(), e.getEndOffset());
				text = text + Messages.encodeSymbols(segment.toString().trim());
			}
			else
				if (e instanceof ComponentView) {
					text = text + extractComponentText(((ComponentView)e).getComponent());
				}
			if (toggle != 0) {
				break;
			}
		}
		text = text + decodeStrings("");
		return text;
	}

	/**
	 * Returns a string containing all text in the provided views.
	 * @param element The view to start with.
	 * @return A string containing all text in the provided views.
	 */
	public String extractChildrenText(View element) {
		int toggle = EditorPanel.toggle;
		String text = "";
		for (int i = 0; i < element.getViewCount(); i++) {
			text = text + extractText(element.getView(i));
			if (toggle != 0) {
				break;
			}
		}
		return text;
	}

	public String extractTextInRange(View element, int selectionStart, int selectionEnd) {
		int toggle = EditorPanel.toggle;
		String text = "";
		for (int i = 0; i < element.getViewCount(); i++) {
			View e = element.getView(i);
			boolean isGlyphView = e instanceof GlyphView;
			if (toggle != 0) {
				if (isGlyphView) {
					text = text + extractComponentText(((ComponentView)e).getComponent());
				}
				break;
			}
			if (selectionEnd <= e.getStartOffset() || selectionStart >= e.getEndOffset()) {
				continue;
			}
			if (isGlyphView) {
				if (selectionStart <= e.getStartOffset() && selectionEnd >= e.getEndOffset()) {
					Segment segment = ((GlyphView)e).getText(e.getStartOffset(), e.getEndOffset());
					text += segment.toString();
				}
				else
					if (selectionStart >= e.getStartOffset() && selectionEnd >= e.getEndOffset()
							&& selectionStart <= e.getEndOffset()) {
						Segment segment = ((GlyphView)e).getText(selectionStart, e.getEndOffset());
						text += segment.toString();
					}
					else
						if (selectionStart >= e.getStartOffset() && selectionEnd <= e.getEndOffset()) {
							Segment segment = ((GlyphView)e).getText(selectionStart, selectionEnd);
							text += segment.toString();
						}
						else
							if (selectionStart <= e.getStartOffset() && selectionEnd <= e.getEndOffset()
									&& selectionEnd >= e.getStartOffset()) {
								Segment segment = ((GlyphView)e).getText(e.getStartOffset(), selectionEnd);
								text += segment.toString();
							}
			}
			else
				if (e instanceof ComponentView) {
					text = text + extractComponentText(((ComponentView)e).getComponent());
				}
		}
		return text;
	}

	public String extractChildrenTextInRange(View element, int start, int end) {
		int toggle = EditorPanel.toggle;
		String text = "";
		for (int i = 0; i < element.getViewCount(); i++) {
			text = text + extractTextInRange(element.getView(i), start, end);
			if (toggle != 0) {
				break;
			}
		}
		return text;
	}

	public String getTextBetween(int startRange, int endRange) {
		int toggle = EditorPanel.toggle;
		String text = "";
		View rootView = getUI().getRootView(this).getView(0);

		try {
			for (int i = 0; i < rootView.getViewCount(); i++) {
				View row = rootView.getView(i);
				if (toggle != 0) {
					break;
				}
				if (row instanceof ParagraphView)
					text = text + extractChildrenTextInRange(row, startRange, endRange);
			}
		}
		catch (Exception err) {
			err.printStackTrace();
		}
		text = Messages.replaceUnicodeSymbols(text);
		return text;
	}

	/**
	 * Returns a string containing all text in the pane.
	 * @return A string containing all text in the pane.
	 */
	public String extractAllText() {
		int toggle = EditorPanel.toggle;
		String text = "";
		View rootView = getUI().getRootView(this).getView(0);

		try {
			for (int i = 0; i < rootView.getViewCount(); i++) {
				View child = rootView.getView(i);
				if (toggle != 0) {
					break;
				}
				boolean isRow = child instanceof ParagraphView;
				if (isRow)
					text = text + extractChildrenText(child);
				else
					if (child instanceof ComponentView) {
						text = text + extractComponentText(((ComponentView)child).getComponent());
					}
			}
		}
		catch (Exception err) {
			err.printStackTrace();
		}
		text = Messages.replaceUnicodeSymbols(text);
		return text;
	}

	/**
	 * Returns the content of this pane, as extractAllText() builds it.
	 */
	public String getLabel() {
		return extractAllText();
	}

	/**
	 * Returns the text label of the component. If the component is a text
	 * pane or an EditorPanel its text is returned; otherwise the texts of
	 * all child components are joined.
	 * @param comp The component.
	 * @return A string label for this component.
	 */
	protected String extractComponentText(Component comp) {
		int toggle = EditorPanel.toggle;
		String text = "";
		if (toggle != 0) {
			if (!(comp instanceof EquationTextPane)) {
				return text;
			}
		}
		else {
			if (comp instanceof EquationTextPane) {
				text = text + ((EquationTextPane)comp).extractAllText();
				return text;
			}
			if (comp instanceof EditorPanel) {
				text = text + ((EditorPanel)comp).getLabel();
				return text;
			}
			if (!(comp instanceof Container)) {
				return text;
			}
		}

		Component[] children = ((Container)comp).getComponents();
		for (int i = 0; i < children.length; i++) {
			text = text + extractComponentText(children[i]);
			if (toggle != 0) {
				break;
			}
		}
		return text;
	}

	public short getLeftPadding() {
		return 0;
	}

	public short getRightPadding() {
		return 0;
	}

	public short getTopPadding() {
		return 0;
	}

	public short getBottomPadding() {
		return 0;
	}

	/**
	 * Returns the preferred dimension of the component.
	 * @return The preferred dimension.
	 */
	public Dimension getPreferredSize() {
		int toggle = EditorPanel.toggle;
		Dimension dim = super.getPreferredSize();
		boolean isEmpty = getText().trim().equals("");
		int toAdd;
		if (toggle != 0) {
			toAdd = (isEmpty) ? 1 : 0;
		}
		else {
			if (isEmpty) {
				toAdd = (getComponentCount() != 0) ? 0 : 10;
			}
			else {
				toAdd = 0;
			}
		}
		dim.setSize(dim.width + toAdd, dim.height);
		return dim;
	}

	/**
	 * Alignment along the Y-axis, based on the root view's baseline.
	 * @return The alignment along the Y-axis.
	 */
	public float getAlignmentY() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(getFont());
		return (((BaselineView)getUI().getRootView(this).getView(0)).getBaseline() + fm.getHeight()
				- fm.getDescent()) / getPreferredSize().height;
	}

	/**
	 * Install key bindings to override components' default actions.
	 */
	public void installKeyBindings() {
		int toggle = EditorPanel.toggle;
		Keymap map = getKeymap();
		map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				new NewLineAction(this));
		map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
				new ExitBlockAction(this));
		if (toggle == 0) {
			if (useCtrlKeys) {
				map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.META_MASK),
						new PasteAction(this));
				map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.META_MASK),
						new CopyAction(this));
				map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.META_MASK),
						new CutAction(this));
			}
			map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK),
					new PasteAction(this));
			map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK),
					new CopyAction(this));
			map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK),
					new CutAction(this));
			map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK),
					new NewLineAction(this));
			map.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.SHIFT_MASK),
					new NewLineAction(this));
		}
		if (pendingModeSwitch) {
			EditorPanel.toggle = ++toggle;
		}
	}

	/**
	 * Finds and returns the component hierarchy parent EquationEditor.
	 * @return The equation editor parent component.
	 */
	public EquationEditor getEditor() {
		int toggle = EditorPanel.toggle;
		Container superParent = this;
		do {
			superParent = superParent.getParent();
			if (superParent == null) {
				return null;
			}
			if (toggle == 0) {
				if (superParent instanceof EquationEditor) {
					return (EquationEditor)superParent;
				}
			}
		} while ((superParent != null));
		return null;
	}

	/**
	 * Finds and returns the parent EquationEditor of the text component
	 * the event came from.
	 * @param e The action event.
	 * @param listener The action that resolves the event's text component.
	 * @return The equation editor parent component.
	 */
	public EquationEditor getEditorFromEvent(ActionEvent e, EditorAction listener) {
		int toggle = EditorPanel.toggle;
		Container superParent = listener.textComponentOf(e);
		do {
			superParent = superParent.getParent();
			if (superParent == null) {
				return null;
			}
			if (toggle == 0) {
				if (superParent instanceof EquationEditor) {
					return (EquationEditor)superParent;
				}
			}
		} while ((superParent != null));
		return null;
	}

	/**
	 * Returns the offset of the component in the text pane.
	 * @param comp The component to find.
	 * @return Its offset in the text. Returns -1 if the component is not on
	 *    the text pane.
	 */
	public int getComponentStartOffset(Component comp) {
		return findComponentStartOffset(comp, getUI().getRootView(this).getView(0));
	}

	/**
	 * Finds the startOffset of the component.
	 * @param comp The component.
	 * @param parent The parent element.
	 * @return Its offset in the text. Returns -1 if the component is not on
	 *    the text pane.
	 */
	public int findComponentStartOffset(Component comp, View parent) {
		int toggle = EditorPanel.toggle;
		int ret = -1;
		try {
			for (int i = 0; i < parent.getViewCount(); i++) {
				View child = parent.getView(i);
				boolean isRow = child instanceof ParagraphView;
				if (toggle != 0) {
					return isRow ? 1 : 0;
				}
				if (isRow) {
					ret = findComponentStartOffset(comp, child);
					if (ret != -1) {
						return ret;
					}
				}
				if (child.getViewCount() > 0) {
					ret = findComponentStartOffset(comp, child);
					if (ret != -1) {
						return ret;
					}
				}
				if (child instanceof ComponentView) {
					if (comp.equals(((ComponentView)child).getComponent())) {
						return child.getStartOffset();
					}
				}
			}
		}
		catch (Exception err) {}
		return ret;
	}

	/**
	 * Returns the end offset of the component in the text pane.
	 * @param comp The component to find.
	 * @return Its offset in the text. Returns -1 if the component is not on
	 *    the text pane.
	 */
	public int getComponentEndOffset(Component comp) {
		return findComponentEndOffset(comp, getUI().getRootView(this).getView(0));
	}

	/**
	 * Finds the end offset of the component.
	 * @param comp The component.
	 * @param parent The parent element.
	 * @return Its offset in the text. Returns -1 if the component is not on
	 *    the text pane.
	 */
	public int findComponentEndOffset(Component comp, View parent) {
		int toggle = EditorPanel.toggle;
		int ret = -1;
		try {
			for (int i = 0; i < parent.getViewCount(); i++) {
				View child = parent.getView(i);
				boolean isRow = child instanceof ParagraphView;
				if (toggle != 0) {
					return isRow ? 1 : 0;
				}
				if (isRow) {
					ret = findComponentEndOffset(comp, child);
					if (ret != -1) {
						return ret;
					}
				}
				if (child.getViewCount() > 0) {
					ret = findComponentEndOffset(comp, child);
					if (ret != -1) {
						return ret;
					}
				}
				if (child instanceof ComponentView) {
					if (comp.equals(((ComponentView)child).getComponent())) {
						return child.getEndOffset();
					}
				}
			}
		}
		catch (Exception err) {}
		return ret;
	}

	public void keyPressed(KeyEvent e) {
		int toggle = EditorPanel.toggle;
		Dimension dim = getPreferredSize();
		setSize(dim.width + getCharWidth(e.getKeyChar()), dim.height);
		boolean isEditable = this instanceof Editable;
		if (!isEditable) {
			return;
		}
		if (toggle == 0) {
			if (e.getKeyCode() != KeyEvent.VK_DELETE && e.getKeyCode() != KeyEvent.VK_BACK_SPACE) {
				return;
			}
			// only an empty pane removes itself from its parent pane
			if (!getText().equals("")) {
				return;
			}
		}
		EquationTextPane parent = (EquationTextPane)getParentTextPane();
		parent.requestFocus();
		parent.select(parent.getComponentStartOffset(this), parent.getComponentEndOffset(this));
		parent.replaceSelection("");
	}

	public void keyReleased(KeyEvent e) {
		int toggle = EditorPanel.toggle;
		if (e.getKeyCode() != KeyEvent.VK_RIGHT) {
			if (toggle != 0) {
				return;
			}
		}
		else {
			EquationEditor editor = getEditor();
			if (toggle == 0) {
				if (editor != null) {
					if (editor.getActiveEditor() != null) {
						if (editor.getActiveEditor().getCaretPosition() >=
								editor.getActiveEditor().getDocument().getEndPosition().getOffset() - 1) {
							editor.finishInput();
							return;
						}
					}
				}
				if (editor == null) {
					return;
				}
				if (editor.getActiveEditor().getSelectionStart() != editor.getActiveEditor().getSelectionEnd()) {
					editor.getActiveEditor().moveCaretPosition(
						editor.getActiveEditor().getCaretPosition() + 1);
					return;
				}
			}
			editor.getActiveEditor().setCaretPosition(
				editor.getActiveEditor().getCaretPosition() + 1);
		}
	}

	public void keyTyped(KeyEvent e) {
		int toggle = EditorPanel.toggle;
		if (toggle != 0) {
			if (e.getKeyChar() == '{') {
				e.consume();
			}
			return;
		}
		if (e.getKeyChar() == '{') {
			getEditor().insertBraces();
			e.consume();
		}
		else
			if (e.getKeyChar() == '[') {
				getEditor().insertBrackets();
				e.consume();
			}
			else
				if (e.getKeyChar() == '(') {
					getEditor().insertParentheses();
					e.consume();
				}
		if (e.getKeyChar() == '}') {
			e.consume();
			return;
		}
		if (e.getKeyChar() == ']') {
			e.consume();
			return;
		}
		if (e.getKeyChar() != ')') {
			return;
		}
		e.consume();
	}

	/**
	 * Returns the text pane that contains this component.
	 * @return The parent text pane that contains this component, or null
	 *    if such a pane cannot be found.
	 */
	protected JTextPane getParentTextPane() {
		int toggle = EditorPanel.toggle;
		Container parent = getParent();
		if (toggle == 0) {
			while (parent != null && !(parent instanceof JTextPane)) {
				parent = parent.getParent();
			}
			if (parent == null) {
				return null;
			}
		}
		return (JTextPane)parent;
	}

	public void insertText(String text) {
		int toggle = EditorPanel.toggle;
		if (toggle == 0) {
			if (!isShowing()) {
				try {
					Position pos = getDocument().getEndPosition();
					if (pos.getOffset() == 1) {
						pos = getDocument().createPosition(1);
						lastCaretOffset = 1;
					}
					else {
						pos = getDocument().createPosition(getDocument().getEndPosition().getOffset());
					}
					((AbstractDocument)getDocument()).insertString(getCaret().getDot(),
						text, getInputAttributes());
					lastCaretOffset = pos.getOffset();
					getCaret().setDot(pos.getOffset());
				}
				catch (Throwable err) {
					err.printStackTrace();
				}
				return;
			}
		}
		try {
			((AbstractDocument)getDocument()).insertString(getCaretPosition(),
				text, getInputAttributes());
		}
		catch (Throwable err) {
			err.printStackTrace();
		}
	}

	/**
	 * Returns the current position of the text caret.
	 * @return The current position of the text caret.
	 */
	public int getCaretPosition() {
		int toggle = EditorPanel.toggle;
		boolean isShowing = isShowing();
		if (toggle != 0) {
			return isShowing ? 1 : 0;
		}
		if (!isShowing) {
			int position = super.getCaretPosition();
			if (position <= 1) {
				return lastCaretOffset;
			}
			else {
				return position;
			}
		}
		else {
			return super.getCaretPosition();
		}
	}

	public void insertComponent(Component c) {
		int toggle = EditorPanel.toggle;
		if (toggle == 0) {
			if (!isShowing()) {
				try {
					Document doc = getDocument();
					int pos;
					if (getCaret().getDot() < getDocument().getEndPosition().getOffset()) {
						pos = getCaret().getDot() + 1;
					}
					else {
						pos = getCaret().getDot();
					}
					Position p = doc.createPosition(pos);
					c.addComponentListener(this);
					super.insertComponent(c);
					lastCaretOffset = p.getOffset();
					getCaret().setDot(p.getOffset());
				}
				catch (Throwable e) {
					e.printStackTrace();
				}
				return;
			}
			c.addComponentListener(this);
		}
		super.insertComponent(c);
	}

	public void componentHidden(ComponentEvent e) {}

	public void componentMoved(ComponentEvent e) {}

	public void componentResized(ComponentEvent e) {
		Dimension dim = getPreferredSize();
		setSize(dim.width, dim.height);
	}

	public void componentShown(ComponentEvent e) {}

	public void changedUpdate(DocumentEvent e) {
		updateItalicStyle();
	}

	public void insertUpdate(DocumentEvent e) {
		updateItalicStyle();
	}

	public void removeUpdate(DocumentEvent e) {
		updateItalicStyle();
	}

	public void updateItalicStyle() {
		int toggle = EditorPanel.toggle;
		int length = getText().trim().length();
		boolean isItalic;
		if (toggle != 0) {
			if (length != 0) {
				setFont(getFont().deriveFont(Font.ITALIC));
			}
			return;
		}
		if (length > 1) {
			if (!getFont().isItalic()) {
				return;
			}
			setFont(getFont().deriveFont(Font.PLAIN));
			return;
		}
		isItalic = getFont().isPlain();
		if (isItalic)
			setFont(getFont().deriveFont(Font.ITALIC));
	}

	private static String decodeStrings(String s) {
		char[] c = s.toCharArray();
		boolean b = false;
		int i = 0;
		boolean b2 = c.length > 1;
		if (b2 ^ b) {
			while (i < c.length) {
				int mod = i % 5;
				int s1 = (mod == 0) ? 82 : (mod == 1) ? 12 : (mod == 2) ? 82 :
					(mod == 3) ? 17 : 28;
				c[i] = (char)(c[i] ^ s1);
				i++ ;
			}
			return new String(c);
		}
		while (c.length > 0) {
			int mod = i % 5;
			int s1 = (mod == 0) ? 82 : (mod == 1) ? 12 : (mod == 2) ? 82 :
				(mod == 3) ? 17 : 28;
			c[i] = (char)(c[i] ^ s1);
			i++ ;
			if (c.length <= 1)
				break;
		}
		return new String(c);
	}
}
