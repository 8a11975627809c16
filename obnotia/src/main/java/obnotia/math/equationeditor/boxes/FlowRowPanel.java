/*
 * A transparent Swing row panel tied to a SubSuperscriptBox that lays its children out left to
 * right with no spacing.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.FlowLayout;

import javax.swing.JPanel;

class FlowRowPanel
 extends JPanel
{
	/**
	 * Class constructor
	 * 
	 * @param   box  parent <I>SubSuperscriptBox</I> reference
	 */
        public FlowRowPanel (SubSuperscriptBox box) {
          super();
          parentScriptBox = box;
          // Zero horizontal and vertical gaps put children edge to edge, also against the panel
          // border.
          this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
          // Not opaque, so the parent's background shows through.
          this.setOpaque(false);
        }
  private final SubSuperscriptBox parentScriptBox;}
