package obnotia.math.equationeditor.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener
{
	private final PageRangeDialog dialog;

	CancelListener(PageRangeDialog p_dialog)
	{
		dialog = p_dialog;
	}

	public void actionPerformed(ActionEvent evt)
	{
		PageRangeDialog.handleCancel(dialog, evt);
	}
}
