package obnotia.math.equationeditor.parser;

import java.util.Hashtable;
import java.util.Stack;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.components.EditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.boxes.EditorCommand;
import obnotia.math.equationeditor.boxes.SquareRootPane;
import obnotia.math.equationeditor.boxes.FractionBox;
import obnotia.math.equationeditor.boxes.SubscriptBox;
import obnotia.math.equationeditor.boxes.Matrix;
import obnotia.math.equationeditor.elements.boxes.OverscriptBox;
import obnotia.math.equationeditor.boxes.RootBox;
import obnotia.math.equationeditor.boxes.UnderscriptBox;
import obnotia.math.equationeditor.boxes.SuperscriptBox;
import obnotia.math.equationeditor.cells.GradientTemplate;
import obnotia.math.equationeditor.cells.DefiniteIntegralTemplate;
import obnotia.math.equationeditor.cells.ProductTemplate;
import obnotia.math.equationeditor.cells.PartialDerivativeTemplate;
import obnotia.math.equationeditor.cells.IndefiniteIntegralTemplate;
import obnotia.math.equationeditor.cells.CurlTemplate;
import obnotia.math.equationeditor.cells.DivergenceTemplate;
import obnotia.math.equationeditor.cells.DerivativeTemplate;
import obnotia.math.equationeditor.cells.SumTemplate;
import obnotia.math.equationeditor.cells.SumOverIndexSetTemplate;
import obnotia.math.equationeditor.cells.LimitTemplate;
import obnotia.math.equationeditor.cells.ProductOverIndexSetTemplate;
import obnotia.math.equationeditor.decorations.DoubleDotAccentPane;
import obnotia.math.equationeditor.decorations.DotAccentPane;
import obnotia.math.equationeditor.decorations.OverbarPane;
import obnotia.math.equationeditor.decorations.CurlyUpperBracePane;
import obnotia.math.equationeditor.decorations.RightArrowAccentPane;
import obnotia.math.equationeditor.decorations.RightHarpoonAccentPane;
import obnotia.math.equationeditor.decorations.HatAccentPane;
import obnotia.math.equationeditor.decorations.LineAccentPane;
import obnotia.math.equationeditor.decorations.TildeAccentPane;
import obnotia.math.equationeditor.decorations.PrimeAccentPane;
import obnotia.math.equationeditor.elements.fences.AbsoluteExpression;
import obnotia.math.equationeditor.elements.fences.BracesExpression;
import obnotia.math.equationeditor.elements.fences.ParenthesisExpression;
import obnotia.math.equationeditor.elements.fences.AngleBracketExpression;
import obnotia.math.equationeditor.elements.fences.SquareBracketExpression;
import obnotia.math.equationeditor.elements.functions.ArccosFunction;
import obnotia.math.equationeditor.elements.functions.ArcsinFunction;
import obnotia.math.equationeditor.elements.functions.ArctanFunction;
import obnotia.math.equationeditor.elements.functions.CosFunction;
import obnotia.math.equationeditor.elements.functions.CotFunction;
import obnotia.math.equationeditor.elements.functions.CscFunction;
import obnotia.math.equationeditor.elements.functions.SecFunction;
import obnotia.math.equationeditor.elements.functions.SinFunction;
import obnotia.math.equationeditor.elements.functions.TanFunction;

/**
 * This class is used to convert a given well-formed MathML DOM tree to an
 * editor state using the given EquationEditor object.
 */

public class MathMLParser {
	Hashtable nodeMap = new Hashtable();
	EquationEditor editor;
	Stack nodeStack = new Stack();

	/**
	 * Constructs a MathMLParser object using the given EquationEditor as its
	 * target system.
	 */
	public MathMLParser(EquationEditor editor) {
		this.editor = editor;
	}

	/**
	 * Pushes the given DOM node on the node stack and creates its editor
	 * component.
	 */
	public void parseNode(Node node) {
		// Ignore plain empty text nodes.
		if (isTextNode(node)) {
			nodeStack.push(node);
			createNode(node);
		}
	}

	/**
	 * Completes the given DOM node after its children have been visited and
	 * updates the active editor component from the enclosing node.
	 */
	public void finishNode(Node node) {
		// Ignore plain empty text nodes.
		if (isTextNode(node)) {
			if (nodeStack.isEmpty()) {
				return;
			}
			nodeStack.pop();

			EditorPanel panel;
			Object o = nodeMap.get(node);

			// Activate the different types of nodes.
			if (o instanceof EditorPanel) {
				if ((node.getNodeName().equals(decode(""))
						|| node.getNodeName().equals(decode("")))
						&& (o instanceof EditorCommand)) {
					EditorCommand command=(EditorCommand) nodeMap.get(node);
					if(command!=null)
					command.activate(editor);
				} else if (o instanceof EditorCommand) {
					EditorCommand command=(EditorCommand) nodeMap.get(node);
					if(command!=null)
					command.insertText(editor,node.getNodeName());
				} else {
					panel = (EditorPanel) o;
					editor.focusEnclosingEditor(panel);
				}
			}

			else if (o instanceof BaseFormulaPane) {
				BaseFormulaPane formula;
				String nodeName = node.getNodeName();
				if (nodeName.equals(decode(""))) {
					handleOperatorStart(node);
				} else {
					formula = (BaseFormulaPane) o;
					editor.focusEnclosingEditor(formula);
				}
			}

			if (nodeStack.isEmpty()) {
				return;
			}
			node=(Node) nodeStack.peek();
				
		    if (node.getNodeName().equals(decode(""))) {
				FractionBox numerator=((FractionBox) nodeMap.get(node));
				if(numerator!=null)
				EquationEditor.activeComponent=numerator.auxPane;
			} else if (node.getNodeName().equals(decode(""))) {
				SubscriptBox index=((SubscriptBox) nodeMap.get(node));
				if(index!=null)
				EquationEditor.activeComponent=index.middlePane;
			} else if (node.getNodeName().equals(decode(""))) {
				SuperscriptBox exponent=((SuperscriptBox) nodeMap.get(node));
				if(exponent!=null)
				EquationEditor.activeComponent=exponent.rightPane;
			} else if (node.getNodeName().equals(decode(""))) {
				if(nodeMap.get(node) instanceof OverscriptBox){
					OverscriptBox frac=((OverscriptBox) nodeMap.get(node));
					if(frac!=null)
					EquationEditor.activeComponent=frac.mainPane;
				}
			} else if (node.getNodeName().equals(decode(""))) {
				UnderscriptBox  upper=((UnderscriptBox ) nodeMap.get(node));
				if(upper!=null)
				EquationEditor.activeComponent=upper.auxPane;
			} else if (node.getNodeName().equals(decode("")) ){
				RootBox next=((RootBox) nodeMap.get(node));
				if(next==null)return;
				EquationEditor.activeComponent=next.mainPane;
			}
		}
	}

	/**
	 * Creates the newly constructed editor system. this method is called by
	 * parseNode() in order to initialize the editors just in time in the
	 * intended order.
	 */
	public void createNode(Node node) {
		String s = node.getNodeName();
		if (editor != null) {
			if (s.equals(decode(""))) {
				SquareRootPane e = editor.insertSquareRoot();
				nodeMap.put(node, e);
			} else
			if (s.equals(decode(""))) {
				SquareRootPane e = editor.insertSquareRoot();
				nodeMap.put(node, e);
			}
			if (s.equals(decode(""))) {
				RootBox b = editor.insertRoot();
				nodeMap.put(node, b);
			}
			if (s.equals(decode(""))) {
				int[] row = countChildTypes(node);
				Matrix m = editor.insertMatrix(row[0], row[1]);
				nodeMap.put(node, m);
				mapChildNodes(node, m);
			}
			if (s.equals(decode(""))) {
				handleOperatorEnd(node);
			}
			if (s.equals(decode(""))) {
				// Braces.
				if (node.getAttributes().getNamedItem(decode("")) != null) {
					if (node.getAttributes().getNamedItem(decode("")).getNodeValue().equals(""))  {
						BracesExpression e = editor.insertBraces();
						nodeMap.put(node, e);
					} else
					// Brackets.
					if (node.getAttributes().getNamedItem(decode("")) != null) {
						if (node.getAttributes().getNamedItem(decode("")).getNodeValue().equals("")) {
							SquareBracketExpression e = editor.insertBrackets();
							nodeMap.put(node, e);
						} else
						// Parentheses.
						if (node.getAttributes().getNamedItem(decode("")) != null) {
							if (node.getAttributes().getNamedItem(decode("")).getNodeValue().equals("")) {
								ParenthesisExpression e = editor.insertParentheses();
								nodeMap.put(node, e);
							} else
							// Angle brackets.
							if (node.getAttributes().getNamedItem(decode("")) != null) {
								if (node.getAttributes().getNamedItem(decode("")).getNodeValue().equals("")) {
									AngleBracketExpression e = editor.insertAngleBrackets();
									nodeMap.put(node, e);
								} else
								// Absolute value or parentheses.
								if (node.getAttributes().getNamedItem(decode("")) == null) {
									ParenthesisExpression e = editor.insertParentheses();
									nodeMap.put(node, e);
								} else if (node.getAttributes().getNamedItem(decode("")).getNodeValue().equals("")) {
									AbsoluteExpression e = editor.insertAbsoluteExpression();
									nodeMap.put(node, e);
								} else {
									ParenthesisExpression e = editor.insertParentheses();
									nodeMap.put(node, e);
								}
							} else {
								ParenthesisExpression e = editor.insertParentheses();
								nodeMap.put(node, e);
							}
						} else {
							ParenthesisExpression e = editor.insertParentheses();
							nodeMap.put(node, e);
						}

					} else {
						ParenthesisExpression e = editor.insertParentheses();
						nodeMap.put(node, e);
					}
				} else {
					ParenthesisExpression e = editor.insertParentheses();
					nodeMap.put(node, e);
				}
			}
			if (s.equals(decode(""))) {
				FractionBox f = editor.insertDivision();
				nodeMap.put(node, f);
			}
			if (s.equals(decode(""))) {
				SubscriptBox p = editor.insertSubscript();
				nodeMap.put(node, p);
			}
			if (s.equals(decode(""))) {
				SuperscriptBox p = editor.insertSuperscript();
				nodeMap.put(node, p);
			}
			if (s.equals(decode(""))) {
				createAccent(node);
			}
			if (s.equals(decode(""))) {
				UnderscriptBox  p = editor.insertUnderscript();
				nodeMap.put(node, p);
			}
			if (s.equals(decode(""))) {
				SinFunction e = editor.insertSin();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				CosFunction e = editor.insertCos();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				TanFunction e = editor.insertTan();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				CotFunction e = editor.insertCot();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				SecFunction e = editor.insertSec();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				CscFunction e = editor.insertCsc();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				ArccosFunction e = editor.insertArccos();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				ArcsinFunction e = editor.insertArcsin();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				ArctanFunction e = editor.insertArctan();
				nodeMap.put(node.getParentNode(), e);
			}
			if (s.equals(decode(""))) {
				if (this.hasDirectChildNamed(node.getParentNode())) {
					SumOverIndexSetTemplate n = editor.insertSumOverIndexSet();
						EquationEditor.activeComponent=n.indexSetPane;
					nodeMap.put(node.getParentNode(), n);
					mapAllChildNodes(node.getParentNode(), n);
				} else {
					SumTemplate sub = editor.insertSum();
					nodeMap.put(node.getParentNode(), sub);
					mapAllChildNodes(node.getParentNode(), sub);
				}
			}
			if (s.equals(decode(""))) {
				LimitTemplate l = editor.insertLimit();
				nodeMap.put(node.getParentNode(), l);
				mapAllChildNodes(node.getParentNode(), l);
			}
			if (s.equals(decode(""))) {
				if (this.hasDirectChildNamed(node.getParentNode())) {
					ProductOverIndexSetTemplate frac = editor.insertProductOverIndexSet();
						EquationEditor.activeComponent=frac.indexSetPane;
					nodeMap.put(node.getParentNode(), frac);
					mapAllChildNodes(node.getParentNode(), frac);
				} else {
					ProductTemplate sub = editor.insertProduct();
					nodeMap.put(node.getParentNode(), sub);
					mapAllChildNodes(node.getParentNode(), sub);
				}
			}
			if (s.equals(decode(""))) {
				if (this.hasNestedChildNamed(node.getParentNode())) {
					DefiniteIntegralTemplate l = editor.insertDefiniteIntegral();
					nodeMap.put(node.getParentNode(), l);
					mapAllChildNodes(node.getParentNode(), l);
				} else {
					IndefiniteIntegralTemplate l = editor.insertIndefiniteIntegral();
						EquationEditor.activeComponent=l.auxPane;
					nodeMap.put(node.getParentNode(), l);
					mapAllChildNodes(node.getParentNode(), l);
				}
			}
			if (s.equals(decode(""))) {
				PartialDerivativeTemplate l = editor.insertPartialDerivative();
				nodeMap.put(node.getParentNode(), l);
				mapAllChildNodes(node.getParentNode(), l);
			}
			if (s.equals(decode(""))) {
				DerivativeTemplate p = editor.insertDerivative();
				nodeMap.put(node.getParentNode(), p);
				mapAllChildNodes(node.getParentNode(), p);
			}
			if (s.equals(decode("")) || node instanceof Text) {
				String t = ((Text) node).getData().trim();
				if (t.equals("")) {
					// Do nothing: skip empty text.
				} else if (isSymbolText(t, node)) {
					// Do nothing: symbol text is not inserted as plain text.
				} else if (isFunctionText(t, node)) {
					// Do nothing: function text is not inserted as plain text.
				} else if (isLimitText(t, node)) {
					// Do nothing: limit text is not inserted as plain text.
				} else {
					// Insert editor text.
					editor.insertText(t.trim());
				}
			}
			if (s.equals(decode(""))) {
				mapOverscriptChildren(node, editor.insertSubSuperScript());
			}
			if (s.equals(decode(""))) {
				mapOverscriptChildren(node, editor.insertUnderOverScript());
			}
			if (s.equals(decode(""))) {
				DivergenceTemplate frac;
				frac = editor.insertDiv();
				nodeMap.put(node.getParentNode(), frac);
			}
			if (s.equals(decode(""))) {
				GradientTemplate frac;
				frac = editor.insertGrad();
				nodeMap.put(node.getParentNode(), frac);
			}
			if (s.equals(decode(""))) {
				CurlTemplate frac;
				frac = editor.insertCurl();
				nodeMap.put(node.getParentNode(), frac);
			}
		}
	}

	/**
	 * Counts the number of rows and columns in the matrix represented by the
	 * given DOM element.
	 */
	int[] countChildTypes(Node node) {
		NodeList children = node.getChildNodes();

		// Select one row in order to count the number of columns later.
		Node row = null;
		int rowCount = 0;
		int columnCount = 0;
		// Count rows.
		for (int i = 0; i < children.getLength(); ++i) {
			Node child = children.item(i);
			if (child.getNodeName().equals(decode(""))) {
				++rowCount;
				row = child;
			}
		}
		// Check the selected row if any.
		if (row != null) {
			// Count columns.
			NodeList cell = row.getChildNodes();
			for (int i = 0; i < cell.getLength(); ++i) {
				Node child = cell.item(i);
				if (child.getNodeName().equals(decode(""))) {
					++columnCount;
				}
			}
		}

		// Store counts so that the result could be returned by a single
		// value.
		int[] rowAndColumnCount = new int[2];
		rowAndColumnCount[0] = rowCount;
		rowAndColumnCount[1] = columnCount;

		return rowAndColumnCount;
	}

	/**
	 * Maps the cell nodes of each row of the given matrix node to the given
	 * panel.
	 */
	void mapChildNodes(Node node, EditorPanel panel) {
		NodeList children = node.getChildNodes();

		int rowCount = 0;
		int columnCount;
		Node row = null;
		for (int i = 0; i < children.getLength(); ++i) {
			Node child = children.item(i);
			if (child.getNodeName().equals(decode(""))) {
				++rowCount;
				row = child;
				// Count and map children.
				columnCount = 0;
				NodeList cell = row.getChildNodes();
				for (int j = 0; j < cell.getLength(); ++j) {
					Node cellChild = cell.item(j);
					if (cellChild.getNodeName().equals(decode(""))) {
						++columnCount;
						nodeMap.put(cellChild, panel);
					}
				}
			}
		}
	}

	/**
	 * Maps direct children of the given DOM node to the given panel.
	 */
	void mapAllChildNodes(Node node, EditorPanel panel) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); ++i) {
			Node child = children.item(i);
			nodeMap.put(child, panel);
		}
	}

	/**
	 * Checks whether the given DOM node has a direct child with the expected
	 * name.
	 */
	boolean hasDirectChildNamed(Node node) {
		NodeList children = node.getChildNodes();

		for (int i = 0; i < children.getLength(); ++i) {
			Node child = children.item(i);
			if (child.getNodeName().equals(decode(""))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks whether the given DOM node has a direct child with one of the two
	 * expected names.
	 */
	boolean hasNestedChildNamed(Node node) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); ++i) {
			Node child = children.item(i);
			if (child.getNodeName().equals(decode(""))
				|| child.getNodeName().equals(decode("")))  {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps the children of the given DOM node that have the expected name to
	 * the given panel.
	 */
	void mapOverscriptChildren(Node node, EditorPanel panel) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); ++i) {
			Node child = children.item(i);
			if (child.getNodeName().equals(decode(""))) {
				nodeMap.put(child, panel);
			}
		}
	}

	/**
	 * Creates an accent of the proper type.
	 */
	void createAccent(Node node) {
		NodeList children = node.getChildNodes();
		boolean accentFound = false;
		for (int i = 0; i < children.getLength(); ++i) {
			Node child = children.item(i);
			if (child.getNodeName().equals(decode(""))) {
				// The first matching child is skipped; the following ones
				// are examined.
				if (!accentFound) {
					accentFound = true;
					continue;
				}
				// Examine internal Text node.
				NodeList grandChildren = child.getChildNodes();
				for (int j = 0; j < grandChildren.getLength(); ++j) {
					Node grandChild = grandChildren.item(j);
					if (grandChild.getNodeName().equals(decode(""))) {
						Node grandText = grandChild.getFirstChild();
						if (grandText != null && grandText instanceof Text) {
							String accentWord = 
							    ((Text) grandText).getData().trim();
							if (accentWord.equalsIgnoreCase(decode(""))) {
							    
							    DotAccentPane p = editor.insertDotAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.trim().equalsIgnoreCase("")) {
								DotAccentPane p = editor.insertDotAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equalsIgnoreCase(decode(""))) {
								DoubleDotAccentPane p =editor.insertDoubleDotAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals(decode(""))) {
								DoubleDotAccentPane p =editor.insertDoubleDotAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equalsIgnoreCase(decode(""))) {
RightArrowAccentPane p =editor.insertRightArrowAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals("")) {
RightArrowAccentPane p =editor.insertRightArrowAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equalsIgnoreCase(decode(""))) {
								RightHarpoonAccentPane p =editor.insertRightHarpoonAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals("")) {
RightHarpoonAccentPane p =editor.insertRightHarpoonAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equalsIgnoreCase(decode(""))) {
								LineAccentPane p =editor.insertLineAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals("")) {
LineAccentPane p =editor.insertLineAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equalsIgnoreCase(decode(""))) {
								CurlyUpperBracePane p =editor.insertCurlyUpperBrace();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals(decode(""))) {
								CurlyUpperBracePane p =editor.insertCurlyUpperBrace();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equalsIgnoreCase(decode(""))) {
								PrimeAccentPane p =editor.insertPrimeAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals("")) {
PrimeAccentPane p =editor.insertPrimeAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equalsIgnoreCase(decode(""))) {
								TildeAccentPane p =editor.insertTildeAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals("")) {
TildeAccentPane p =editor.insertTildeAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equalsIgnoreCase(decode(""))) {
								HatAccentPane p =editor.insertHatAccent();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals("")) {
HatAccentPane p =editor.insertHatAccent();
								nodeMap.put(node, p);
								return;
							}
							// Accent is an overbar or an overscript.
							else if (accentWord.equalsIgnoreCase(decode(""))) {
OverbarPane p =editor.insertOverbar();
								nodeMap.put(node, p);
								return;
							} else if (accentWord.equals("")) {
OverbarPane p =editor.insertOverbar();
								nodeMap.put(node, p);
								return;
							}
							OverscriptBox p =editor.insertOverscript();
							nodeMap.put(node, p);
							return;
						}
					} else
					if (grandChild.getNodeName().equals(decode(""))) {
					OverscriptBox p =editor.insertOverscript();
					nodeMap.put(node, p);
					return;
				}
			   }
			}
		}
	}

	/**
	 * Returns 'true' if the given word is one of the accent words.
	 */
	boolean isAccentWord(String word) {
		for (int i = 0; i < accentWords.length; ++i) {
			if (accentWords[i].equals(word)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns 'true' if the given word should represent a symbol, given its
	 * representation and its position in the DOM tree.
	 */
	boolean isSymbolText(String word, Node node) {
		if (node != null && node.getParentNode() != null
			&& !node.getParentNode().getNodeName().equals(decode("")))  {
			return false;
		}

		// Return 'true' if the word is one of the symbol words.
		for (int i = 0; i < symbolWords.length; ++i) {
			if (symbolWords[i].equals(word)) {
				return true;
			}
		}

		// Check if the word is an operator.
		for (int i = 0; i < operatorWords.length; ++i) {
			if (operatorWords[i].equals(word)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns 'true' if the given word should represent a limit, given its
	 * representation and the currently open operators.
	 */
	boolean isLimitText(String word, Node node) {
		if (word.equals("")) {
			if (openOperatorNames.isEmpty())  {
				return true;
			} else if (openOperatorNames.peek().equals("")) {
				return false;
			}
		}
		// Return 'true' if the word is one of the limit words.
		for (int i = 0; i < limitWords.length; ++i) {
			if (limitWords[i].equals(word)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns 'true' if the given word should represent a function, given its
	 * representation and the currently open operators.
	 */
	boolean isFunctionText(String word, Node node) {
		if (word.equals("")) {
			if (openOperatorNames.isEmpty()) {
				return false;
			} else if (openOperatorNames.peek().equals("")) {
				return true;
			}
		}
		// Return 'true' if the word is one of the function words.
		for (int i = 0; i < functionWords.length; ++i) {
			if (functionWords[i].equals(word)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The words checked by isAccentWord().
	 */
	static String[] accentWords = {
		decode("") ,
	   decode(""),
	   decode("")
	};
	/**
	 * The operator words checked by isSymbolText().
	 */
	static String[] operatorWords = {
		"" ,
	   "" ,
	   "" ,
	   "" ,
	   "" ,
	   decode("")  ,
	   "" ,
	   decode("") ,
	   "" ,
	   ""
	};
	/**
	 * The symbol words checked by isSymbolText().
	 */
	static String[] symbolWords =  {
		decode("")  ,decode("")  ,
			decode("")  ,decode("")  ,decode("") ,decode("")  ,
			decode("") ,decode("")  , decode("") , decode("")       
	};
	/**
	 * The words checked by isLimitText().
	 */
	static String[] limitWords = { "" , "" , "",  "",  "" , "" , "" , ""  };
	/**
	 * The words checked by isFunctionText().
	 */
	static String[] functionWords = {  "","", "", "" , "","" };

	Hashtable operatorMap=new Hashtable();
	Stack openOperators=new Stack();
	Stack openOperatorNames=new Stack();
	/**
	 * Opens an operator pane for the given node if its last child is limit
	 * text, or closes the most recently opened operator if it is function
	 * text.
	 */
	public void handleOperatorEnd(Node node) {
		Node child = node.getLastChild();
		if (child == null) return;
		String childName = child.getNodeName();
		if (!childName.equals(decode(""))) {
			// Do nothing: not a text node.
			return;
		}
		String text = ((Text) child).getData();
		if (isLimitText(text.trim(), node)) {
			BaseFormulaPane s = editor.insertOpeningOperator(text.trim());
			nodeMap.put(node, s);
			// Push this operator pane on the stack.
			openOperators.push(s);
			openOperatorNames.push(text);
		} else if (isFunctionText(text.trim(), node) && !openOperators.isEmpty()) {
			// Pop the most recently opened operator.
			nodeMap.put(node,openOperators.pop());
			openOperatorNames.pop();
			if (text.equals("")) {
				editor.focusEnclosingEditor((BaseFormulaPane) nodeMap.get(node));
			}
		}
	}

	/**
	 * Focuses the operator pane mapped to the given node if its first child
	 * is function text.
	 */
	public void handleOperatorStart(Node node) {
		Object o = nodeMap.get(node);
		Node holder = node.getFirstChild();
		String text = holder.getNodeName();
		if (!text.equals(decode(""))) {
			// Do nothing: not a text node.
			return;
		}

		text = ((Text) holder).getData().trim();

		if (isFunctionText(text, node) && o instanceof BaseFormulaPane) {
			if (!text.equals("")) {
				editor.focusEnclosingEditor((BaseFormulaPane) o);
			}
		}
	}

	/**
	 * Returns 'false' only for text nodes whose content is blank.
	 */
	public boolean isTextNode(Node node) {
		return !(node.getNodeName().equals(decode("")) && ((Text) node).getData().trim().equals(""));
	}

    private static String decode(String codedName) {
		// Each character is XOR-ed with a key that cycles over five values.
		char[] buf = codedName.toCharArray();
		int length = buf.length;
		int i = 0;
		int key = 0;
		while (i < length) {
			switch (i % 5) {
			case 0:
				key = 90;
				break;
			case 1:
				key = 105;
				break;
			case 2:
				key = 42;
				break;
			case 3:
				key = 22; 
				break;
			default:
				key = 121; 
			}
			buf[i] = (char) (buf[i] ^ key);
			i++;
		}
		return new String(buf);
	}

}
