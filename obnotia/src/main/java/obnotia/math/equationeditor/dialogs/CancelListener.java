/*
 * Forwards a cancel action event, together with the dialog it was built for, to
 * MatrixSizeDialog.handleCancel.
 */
package obnotia.math.equationeditor.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener
{
	private final MatrixSizeDialog dialog;

	CancelListener(MatrixSizeDialog p_dialog)
	{
		dialog = p_dialog;
	}

	public void actionPerformed(ActionEvent evt)
	{
		MatrixSizeDialog.handleCancel(dialog, evt);
	}
}
