/*
 * A Swing panel tied to a SubSuperscriptBox that always reports vertical alignment 0.5, so
 * alignment-aware layouts line up its vertical middle.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.JPanel;

class CenteredRowPanel
 extends JPanel
{
	/**
	 * Class constructor
	 */
	CenteredRowPanel (SubSuperscriptBox box) {
		super();
		
		parentScriptBox = box;
	}
	
	/**
	 * @see   javax.swing.JPanel#getAlignmentY
	 */
	public float getAlignmentY () {
		return(0.5f);
	}
 private final SubSuperscriptBox parentScriptBox;}
