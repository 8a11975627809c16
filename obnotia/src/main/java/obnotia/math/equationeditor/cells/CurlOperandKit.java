package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane CurlOperandPane.
 */
class CurlOperandKit extends MathEditorKit
{
	private final CurlOperandPane owner;

	CurlOperandKit(CurlOperandPane owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
