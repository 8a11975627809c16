package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitH.
 */
class ViewKitHEditorKit extends MathEditorKit
{
	private final ViewKitH owner;

	ViewKitHEditorKit(ViewKitH owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
