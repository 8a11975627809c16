package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

/**
 * A pane of ProductTemplate, edited with ClusterCell.
 */
class ClusterState extends BaseFormulaPane
{
	private final ProductTemplate owner;

	ClusterState(ProductTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new ClusterCell(this, 0);
	}
}
