/*
 * Formula pane keeping a final reference to its PartialDerivativeTemplate; its default editor kit
 * is a DerivativeFunctionKit for this pane in mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of PartialDerivativeTemplate, edited with DerivativeFunctionKit.
 */
class DerivativeFunctionPane extends BaseFormulaPane
{
	private final PartialDerivativeTemplate owner;

	DerivativeFunctionPane(PartialDerivativeTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new DerivativeFunctionKit(this, 0);
	}
}
