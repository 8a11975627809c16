/*
 * A Swing panel tied to a SubSuperscriptBox that reports a fixed vertical alignment of 0.5, so
 * alignment-aware layouts center it vertically.
 */
package obnotia.math.equationeditor.boxes;

import javax.swing.JPanel;

class CenteredColumnPanel
 extends JPanel
{
	/**
	 * Class constructor
	 */
	CenteredColumnPanel (SubSuperscriptBox box) {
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
