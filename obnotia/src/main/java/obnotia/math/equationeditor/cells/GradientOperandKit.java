package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane GradientOperandPane.
 */
class GradientOperandKit extends MathEditorKit
{
	private final GradientOperandPane owner;

	GradientOperandKit(GradientOperandPane owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
