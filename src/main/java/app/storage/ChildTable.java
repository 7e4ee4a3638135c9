package app.storage;

/**
 * A table whose rows belong to a parent row, named in the parent column.
 */
public abstract class ChildTable extends EntityTable {

	private final String parentColumn;

	protected ChildTable(String name, String parentColumn, String columns) {
		super(name, columns);
		this.parentColumn = parentColumn;
	}

	public String getParentColumn() {
		return parentColumn;
	}

}
