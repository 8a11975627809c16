package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitI.
 */
class ViewKitIEditorKit extends MathEditorKit
{
	private final ViewKitI owner;

	ViewKitIEditorKit(ViewKitI owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
