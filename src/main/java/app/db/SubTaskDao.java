/*
 * Reads rows from the table it is given as lightweight SubTask links that hold only the row id and
 * the parent_id, for the child-DAO base. createId wraps ids as Task ids, matching the ids set in
 * readEntity.
 */
package app.db;

import app.storage.AbstractChildDao;
import app.storage.ChildTable;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Map;

import my.planner.model.SubTask;
import my.planner.model.Task;
import my.planner.model.base.Entity;

public class SubTaskDao extends AbstractChildDao {

	public SubTaskDao(DatabaseHolder helper, ChildTable table) {
		super(helper, table);
	}
	
	@Override
	protected ContentValues toContentValues(Entity item) {
		return toValues((SubTask) item);
	}

	@Override
	protected Task.Id createId(long id) {
		return new Task.Id(id);
	}

	@Override
	protected SubTask readEntity(Cursor c, Map cache) {
		SubTask subTask = new SubTask();
		subTask.setId(new Task.Id(c.getLong(c.getColumnIndex("_id"))));
		subTask.setParentId(new Task.Id(c.getLong(c.getColumnIndex("parent_id"))));
		return subTask;
	}

	protected ContentValues toValues(SubTask item) {
		return new ContentValues();
	}

}
