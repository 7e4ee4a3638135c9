/*
 * Lazily builds one process-wide set of DAOs over a single database helper and hands them out
 * through synchronized getters. getInstance creates the manager on the first call, under the class
 * lock, and runs init. init wraps the helper in one DatabaseHolder shared by every DAO.
 */
package app.data;

import app.db.CategoryDao;
import app.db.DatabaseHelper;
import app.db.DatabaseHolder;
import app.db.PrerequisiteDao;
import app.db.SubTaskDao;
import app.db.TaskDao;
import app.db.WorkHourDao;

import android.content.Context;

public class DataManager {
	
	/**
	 * Null until the first getInstance call; getInstance only builds a manager while this is null,
	 * so resetting it to null makes the next call build a fresh set of DAOs over a new helper.
	 */
	public static DataManager instance = null;
	
	public static synchronized DataManager getInstance(Context context) {
		if (instance == null) {
			instance = new DataManager();
			instance.init(context);
		}
		return instance;
	}
	
	private WorkHourDao hours;
	private CategoryDao categories;
	private TaskDao tasks;
	private PrerequisiteDao prerequisites;
	private SubTaskDao subTasks;
	
	private void init(Context context) {
		DatabaseHelper db = createDatabaseHelper(context);
		DatabaseHolder holder = new DatabaseHolder(db);
		// initialization order matters here
		categories = new CategoryDao(holder, db.getCategoryTable());
		hours = new WorkHourDao(holder, db.getHourTable());
		// The prerequisite DAO is given the prerequisite table and the sub-task DAO the task table.
		prerequisites = new PrerequisiteDao(holder, db.getPrerequisiteTable());
		subTasks = new SubTaskDao(holder, db.getTaskTable());
		// The task DAO takes the four other DAOs as constructor arguments, so they must already be
		// assigned at this point or it would keep nulls.
		tasks = new TaskDao(holder, db.getTaskTable(), categories, hours, prerequisites, subTasks);
	}
	
	protected DatabaseHelper createDatabaseHelper(Context context) {
		return new DatabaseHelper(context);
	}

	public synchronized CategoryDao getCategories() {
		return categories;
	}

	public synchronized TaskDao getTasks() {
		return tasks;
	}

	public synchronized WorkHourDao getHours() {
		return hours;
	}
}
