package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitG.
 */
class ViewKitGEditorKit extends MathEditorKit
{
	private final ViewKitG owner;

	ViewKitGEditorKit(ViewKitG owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
