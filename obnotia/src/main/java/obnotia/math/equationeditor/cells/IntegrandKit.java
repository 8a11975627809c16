package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane IntegrandPane.
 */
class IntegrandKit extends MathEditorKit
{
	private final IntegrandPane owner;

	IntegrandKit(IntegrandPane owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
