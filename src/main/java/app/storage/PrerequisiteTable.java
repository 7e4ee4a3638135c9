package app.storage;

/**
 * Prerequisites of a task: task_id needs prerequisite_id done first.
 */
public class PrerequisiteTable extends ChildTable {

	public PrerequisiteTable() {
		super("prerequisites", "task_id", "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "prerequisite_id INTEGER, task_id INTEGER");
	}

}
