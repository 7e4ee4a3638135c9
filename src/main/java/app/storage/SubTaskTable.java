package app.storage;

/**
 * Prerequisites of a task: task_id needs prerequisite_id done first.
 */
public class SubTaskTable extends ChildTable {

	public SubTaskTable() {
		super("prerequisites", "task_id", "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "prerequisite_id INTEGER, task_id INTEGER");
	}

}
