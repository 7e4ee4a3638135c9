package app.storage;

/**
 * Work hours of a task: date is yyyy-MM-dd, time is in minutes.
 */
public class HourTable extends ChildTable {

	public HourTable() {
		super("hours", "task_id", "_id INTEGER PRIMARY KEY AUTOINCREMENT, task_id INTEGER, date TEXT, "
				+ "time INTEGER");
	}

}
