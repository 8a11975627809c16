package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitJ.
 */
class ViewKitJEditorKit extends MathEditorKit
{
	private final ViewKitJ owner;

	ViewKitJEditorKit(ViewKitJ owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
