/*
 * Forwards its dialog's window-closing event, together with that dialog, to
 * MatrixSizeDialog.handleWindowClosing.
 */
package obnotia.math.equationeditor.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseListener extends WindowAdapter
{
	private final MatrixSizeDialog dialog;

	CloseListener(MatrixSizeDialog p_dialog)
	{
		dialog = p_dialog;
	}

	public void windowClosing(WindowEvent evt)
	{
		MatrixSizeDialog.handleWindowClosing(dialog, evt);
	}
}
