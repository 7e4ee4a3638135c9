/*
 * Maps Prerequisite links between two tasks to and from rows of the prerequisite table for the
 * child-DAO base. Each row stores the owning task in task_id, which is read into the parent id,
 * and the required task in prerequisite_id.
 */
package app.db;

import app.storage.AbstractChildDao;
import app.storage.ChildTable;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Map;

import my.planner.model.Prerequisite;
import my.planner.model.Task;
import my.planner.model.base.Entity;

public class PrerequisiteDao extends AbstractChildDao {

	public PrerequisiteDao(DatabaseHolder db, ChildTable table) {
		super(db, table);
	}
	
	@Override
	protected ContentValues toContentValues(Entity item) {
		return toValues((Prerequisite) item);
	}

	@Override
	protected Prerequisite.Id createId(long id) {
		return new Prerequisite.Id(id);
	}

	@Override
	protected Prerequisite readEntity(Cursor c, Map cache) {
		Prerequisite pre = new Prerequisite();
		pre.setId(new Prerequisite.Id(c.getLong(c.getColumnIndex("_id"))));
		pre.setPrerequisiteTask(new Task.Id(c.getLong(c.getColumnIndex("prerequisite_id"))));
		pre.setParentId(new Task.Id(c.getLong(c.getColumnIndex("task_id"))));
		return pre;
	}

	/**
	 * The row's own _id is not written, so its value comes from the database rather than from the
	 * item.
	 */
	protected ContentValues toValues(Prerequisite item) {
		ContentValues values = new ContentValues();
		values.put("prerequisite_id", item.getPrerequisiteTask().getValue());
		values.put("task_id", item.getParentId().getValue());
		return values;
	}

}
