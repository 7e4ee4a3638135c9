/*
 * Persists tasks and keeps an in-memory map of every task by id, which is filled on the first
 * read. ensureLoaded loads all rows through the base class, and readEntity also pulls each task's
 * category from CategoryDao and its work hours from WorkHourDao. linkSubTasks then replaces each
 * placeholder parent with the loaded task and registers the child with it. getAll and getById read
 * from the map; deleteById and update clear it, so the next read reloads from the database.
 */
package app.db;

import app.format.DateFormatter;
import app.storage.AbstractDao;
import app.storage.EntityTable;
import time.Moment;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.model.WorkHour;
import my.planner.model.base.Entity;

public class TaskDao extends AbstractDao {

	/**
	 * Maps task id to loaded Task; an empty map means not loaded, so a table with no tasks is
	 * queried again on every read.
	 */
	private Map tasksById = new HashMap();
	
	private PrerequisiteDao prerequisiteDao;
	private SubTaskDao subTaskDao;
	private WorkHourDao hourDao;
	private CategoryDao categoryDao;

	public TaskDao(DatabaseHolder helper, EntityTable table,
			CategoryDao categoryDao, WorkHourDao hourDao,
			PrerequisiteDao prerequisiteDao, SubTaskDao subTaskDao) {
		super(helper, table);
		this.categoryDao = categoryDao;
		this.hourDao = hourDao;
		this.prerequisiteDao = prerequisiteDao;
		this.subTaskDao = subTaskDao;
	}
	
	private String formatDate(Moment date) {
		return DateFormatter.forDateTime().formatDateTime(date);
	}

	/**
	 * Parents are linked only after every task is in the map, because a child row can be read
	 * before its parent row.
	 */
	private void ensureLoaded() {
		if (tasksById.isEmpty()) {
			List all = super.getAll();
			Task t;
			for (Object element : all) {
				t = (Task) element;
				tasksById.put(t.getId(), t);
			}
			linkSubTasks(all, tasksById);
		}
	}
	
	/**
	 * Example: task 7, read with parent_id 3, holds a placeholder Task(3); here that is swapped
	 * for the loaded task 3, and 7 is added to its subtasks. A parent id missing from the map
	 * leaves the placeholder in place.
	 */
	private void linkSubTasks(List all, Map idToTask) {
		Task t, parent;
		for (Object element : all) {
			t = (Task) element;
			if (t.getParent() != null) {
				parent = (Task) idToTask.get(t.getParent().getId());
				if (parent != null) {
					t.setParent(parent);
					t.getParent().addSubTask(t);
				}
			}
		}
	}

	private Moment parseDate(String text) {
		return DateFormatter.forDateTime().parseDateTime(text);
	}
	
	/**
	 * Nullable references are written as explicit NULL, so an update clears them. A missing
	 * creation date is simply left out, so an update keeps the stored value.
	 */
	protected ContentValues toValues(Task item) {
		ContentValues values = new ContentValues();
		if (item.getId() != null) {
			values.put("_id", item.getId().getValue());
		}
		values.put("name", item.getName());
		values.put("descr", item.getDescription());
		if (item.getParent() != null) {
			values.put("parent_id", item.getParent().getId().getValue());
		} else {
			values.putNull("parent_id");
		}
		values.put("origEst", item.getOrginalEstimate());
		values.put("currentEst", item.getCurrentEstimate());
		values.put("priority", item.getPriority());
		// The state must be non-null here. readEntity parses it back with valueOf, so the stored
		// text is the enum constant's name.
		values.put("state", item.getState().name());
		if (item.getCategory() != null) {
			values.put("category", item.getCategory().getId().getValue());
		} else {
			values.putNull("category");
		}
		
		if (item.getCreationDate() != null) {
			values.put("created", formatDate(item.getCreationDate()));
		}
		if (item.getCloseDate() != null) {
			values.put("closed", formatDate(item.getCloseDate()));
		} else {
			values.putNull("closed");
		}
		return values;
	}

	/**
	 * Returns a new list over the cached tasks, so callers can change the list without touching
	 * the map, though the Task objects themselves are shared.
	 */
	@Override
	public List getAll() {
		ensureLoaded();
		return new ArrayList(tasksById.values());
	}

	@Override
	protected ContentValues toContentValues(Entity item) {
		return toValues((Task) item);
	}

	public void clearCache() {
		tasksById.clear();
	}

	@Override
	protected Task.Id createId(long id) {
		return new Task.Id(id);
	}

	/**
	 * Dropping the whole cache makes the next getAll or getById reload every task from the
	 * database.
	 */
	public void deleteById(Task.Id id) {
		super.delete(id);
		clearCache();
	}

	/**
	 * Deletes the task row and its stored work-hour rows, then recurses into the subtasks. A task
	 * without an id is not deleted, but its subtasks are still visited, and each deleteById clears
	 * the cache again.
	 */
	public void deleteTree(Task item) {
		if (item.getId() != null) {
			deleteById(item.getId());
			for (WorkHour h : item.getHours()) {
				if (h.getId() != null) {
					hourDao.delete(h.getId());
				}
			}
		}
		if (item.isComplexTask()) {
			for (Task t : item.getSubtasks()) {
				deleteTree(t);
			}
		}
	}

	public Task getById(Task.Id id) {
		ensureLoaded();
		return (Task) tasksById.get(id);
	}

	@Override
	protected Task readEntity(Cursor c, Map cache) {
		Task task = new Task();
		Task.Id id = new Task.Id(c.getInt(c.getColumnIndex("_id")));
		// The map is only written here, never read; when the caller passes null, a local map is
		// created so the put still succeeds.
		if (cache == null) {
			cache = new HashMap();
		}
		cache.put(id, task);
		
		task.setId(id);
		task.setName(c.getString(c.getColumnIndex("name")));
		task.setDescription(c.getString(c.getColumnIndex("descr")));
		
		int col;
		col = c.getColumnIndex("parent_id");
		if (!c.isNull(col)) {
			Task.Id parentId = new Task.Id(c.getInt(col));
			// A row whose parent_id equals its own id gets no parent, so linkSubTasks never makes
			// a task its own subtask.
			if (!id.equals(parentId)) {
				task.setParent(new Task(parentId));
			}
		}
		
		task.setOrginalEstimate(c.getInt(c.getColumnIndex("origEst")));
		task.setCurrentEstimate(c.getInt(c.getColumnIndex("currentEst")));
		task.setPriority(c.getInt(c.getColumnIndex("priority")));
		
		col = c.getColumnIndex("state");
		if (!c.isNull(col)) {
			// valueOf throws IllegalArgumentException for text that is not a TaskState constant
			// name.
			task.setState(TaskState.valueOf(c.getString(col)));
		}
		
		col = c.getColumnIndex("category");
		if (!c.isNull(col)) {
			int catId = c.getInt(col);
			// One CategoryDao lookup for every task row that has a category.
			Category category = (Category) categoryDao.findById(new Category.Id(catId));
			task.setCategory(category);
		}
		
		col = c.getColumnIndex("created");
		if (!c.isNull(col)) {
			task.setCreationDate(parseDate(c.getString(col)));
		}

		col = c.getColumnIndex("closed");
		if (!c.isNull(col)) {
			task.setCloseDate(parseDate(c.getString(col)));
		}
		
		// Work hours are loaded at read time with one query per task, by the task's id.
		task.setHours(hourDao.getByParent(id));
		return task;
	}

	public Task.Id insert(Task task) {
		return (Task.Id) super.insertEntity(task);
	}

	/**
	 * Writes the task and each of its hours, then clears the cache so the next read reloads from
	 * the database.
	 */
	public void update(Task task) {
		super.updateEntity(task);
		for (WorkHour hour : task.getHours()) {
			hourDao.updateEntity(hour);
		}
		tasksById.put(task.getId(), task);
		clearCache();
	}

}
