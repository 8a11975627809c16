package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane DivergenceOperandPane.
 */
class DivergenceOperandKit extends MathEditorKit
{
	private final DivergenceOperandPane owner;

	DivergenceOperandKit(DivergenceOperandPane owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
