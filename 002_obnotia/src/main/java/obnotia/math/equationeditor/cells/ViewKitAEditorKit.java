package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitA.
 */
class ViewKitAEditorKit extends MathEditorKit
{
	private final ViewKitA owner;

	ViewKitAEditorKit(ViewKitA owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
