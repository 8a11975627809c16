/*
 * Math editor kit for one IntegrationVariablePane: it passes the frame ID to MathEditorKit and
 * keeps the pane it edits.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class IntegrationVariableKit extends MathEditorKit
{
	private final IntegrationVariablePane auxPane;
	
	IntegrationVariableKit(IntegrationVariablePane auxPane, int frameID)
	{
		super(frameID);
		this.auxPane=auxPane;
	}
}
