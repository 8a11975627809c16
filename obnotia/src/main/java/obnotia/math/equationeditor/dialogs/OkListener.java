/*
 * Forwards an OK action event, together with the dialog it was built for, to
 * MatrixSizeDialog.handleOk.
 */
package obnotia.math.equationeditor.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener
{
	private final MatrixSizeDialog dialog;

	OkListener(MatrixSizeDialog p_dialog)
	{
		dialog = p_dialog;
	}

	public void actionPerformed(ActionEvent evt)
	{
		MatrixSizeDialog.handleOk(dialog, evt);
	}
}
