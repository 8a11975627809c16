package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitL.
 */
class ViewKitLEditorKit extends MathEditorKit
{
	private final ViewKitL owner;

	ViewKitLEditorKit(ViewKitL owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
