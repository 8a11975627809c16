package obnotia.math.equationeditor.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseListener extends WindowAdapter
{
	private final PageRangeDialog dialog;

	CloseListener(PageRangeDialog p_dialog)
	{
		dialog = p_dialog;
	}

	public void windowClosing(WindowEvent evt)
	{
		PageRangeDialog.handleWindowClosing(dialog, evt);
	}
}
