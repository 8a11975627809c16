package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.MathEditorKit;

class TableCell extends MathEditorKit
{
	private final TableState table;
	
	TableCell(TableState table, int frameID)
	{
		super(frameID);
		this.table=table;
	}
}
