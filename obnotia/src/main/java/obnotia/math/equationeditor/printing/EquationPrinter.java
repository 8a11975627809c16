package obnotia.math.equationeditor.printing;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.components.EquationTextPane;

/**
 * With this class you can add printing facility to a EquationEditor.
 */
public class EquationPrinter implements Printable {
	int pageIndex;
	EquationEditor editor;
	double offsetX;
	double offsetY;
	boolean firstPage;
	PageFormat pageFormat;
	PrinterJob printerJob;
	boolean printed;
    public static boolean skipPrinting;

	/**
	 * Creates an instance and shows the page setup dialog
	 */
	public EquationPrinter() {
		boolean prevSkipState = skipPrinting;
		pageIndex = -1;
		offsetX = 0.0D;
		offsetY = 0.0D;
		firstPage = true;
		printed = false;
		printerJob = PrinterJob.getPrinterJob();
		pageFormat = printerJob.pageDialog(printerJob.defaultPage());
		// This uses the flag as read before the modal page dialog, so a change made during the
		// dialog has no effect here.
		if (prevSkipState) {
			EquationTextPane.pendingModeSwitch = !EquationTextPane.pendingModeSwitch;
		}
	}

	public int print(Graphics graphics, PageFormat pageformat, int i) {
		if (skipPrinting) {
			return i;
		}
		// The editor always prints as a single page, so index 1 ends the job.
		switch (i) {
		case 0:
			Image image = editor.getOffscreenImage();
			image.getWidth(editor);
			image.getHeight(editor);
			Rectangle rect = graphics.getClipBounds();
			// The offscreen image is drawn unscaled at the clip origin, so anything larger than
			// the printable area is cut off.
			graphics.drawImage(image, rect.x, rect.y, editor);
			printed = true;
			break;

		default:
			return NO_SUCH_PAGE;
		}
		return PAGE_EXISTS;
	}

	/**
	 * Sets the editor to print and starts printing it
	 */
	public void setEditor(EquationEditor editor) {
		this.editor = editor;
		startPrint();
	}

	private void startPrint() {
		PrinterJob printerJob = this.printerJob;
		if (!skipPrinting) {
			// If the print dialog is cancelled, nothing is printed.
			if (!printerJob.printDialog()) {
				return;
			}
			this.printerJob.setPrintable(this, pageFormat);
			printerJob = this.printerJob;
		}
		try {
			printerJob.print();
		} catch (PrinterException printerexception) {
			// The failure is not rethrown. Offsets and page index return to their constructor
			// values.
			offsetY = offsetX = 0.0D;
			pageIndex = -1;
		}
	}
}
