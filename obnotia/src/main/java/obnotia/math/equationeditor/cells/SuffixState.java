/*
 * Keeps its owning ProductTemplate in a final field and supplies a new SuffixCell, built from this
 * pane and 0, as its default editor kit.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductTemplate, edited with SuffixCell.
 */
class SuffixState extends BaseFormulaPane
{
	private final ProductTemplate owner;

	SuffixState(ProductTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new SuffixCell(this, 0);
	}
}
