package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class ClusterCell extends MathEditorKit
{
	private final ClusterState cluster;
	
	ClusterCell(ClusterState cluster, int frameID)
	{
		super(frameID);
		this.cluster=cluster;
	}
}
