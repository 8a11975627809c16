/*
 * Formula pane owned by a CurlTemplate; its default editor kit is a CurlOperandKit built for this
 * pane in mode 0.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.EditorKit;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class CurlOperandPane extends BaseFormulaPane
{
	private final CurlTemplate owner;

	CurlOperandPane(CurlTemplate owner)
	{
		this.owner=owner;
	}

	public EditorKit createDefaultEditorKit()
	{
		return new CurlOperandKit(this, 0);
	}
}
