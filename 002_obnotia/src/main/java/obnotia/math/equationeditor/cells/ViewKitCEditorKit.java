package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * The editor kit of the pane ViewKitC.
 */
class ViewKitCEditorKit extends MathEditorKit
{
	private final ViewKitC owner;

	ViewKitCEditorKit(ViewKitC owner, int mode)
	{
		super(mode);
		this.owner=owner;
	}
}
