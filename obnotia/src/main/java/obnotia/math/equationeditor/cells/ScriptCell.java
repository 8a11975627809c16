/*
 * Pairs a ScriptState with a frame ID, which goes to the MathEditorKit constructor.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ScriptCell extends MathEditorKit
{
	private final ScriptState script;
	
	ScriptCell(ScriptState script, int frameID)
	{
		super(frameID);
		this.script=script;
	}
}
