package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitK.
 */
class ViewKitKEditorKit extends MathEditorKit
{
	private final ViewKitK owner;

	ViewKitKEditorKit(ViewKitK owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
