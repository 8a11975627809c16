package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitB.
 */
class ViewKitBEditorKit extends MathEditorKit
{
	private final ViewKitB owner;

	ViewKitBEditorKit(ViewKitB owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
