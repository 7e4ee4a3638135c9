package app.storage;

/**
 * Tasks; a sub-task names its parent task in parent_id.
 */
public class TaskTable extends ChildTable {

	public TaskTable() {
		super("tasks", "parent_id", "_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, descr TEXT, "
				+ "parent_id INTEGER, origEst INTEGER, currentEst INTEGER, priority INTEGER, state TEXT, "
				+ "category INTEGER, created TEXT, closed TEXT");
	}

}
