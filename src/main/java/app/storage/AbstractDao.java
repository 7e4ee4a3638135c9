package app.storage;

import app.db.DatabaseHolder;
import app.db.SqlQueryBuilder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.planner.model.base.Entity;

/**
 * Reads and writes the entities of one table. Rows are addressed by their _id column.
 */
public abstract class AbstractDao {

	private final DatabaseHolder holder;
	private final EntityTable table;

	protected AbstractDao(DatabaseHolder holder, EntityTable table) {
		this.holder = holder;
		this.table = table;
	}

	protected abstract ContentValues toContentValues(Entity item);

	protected abstract Entity.Id createId(long id);

	/**
	 * Reads the entity at the cursor's row. The cache holds the entities already read by the same
	 * query, by id; it may be null.
	 */
	protected abstract Entity readEntity(Cursor c, Map cache);

	/**
	 * Runs the query with the given "?" values and reads every row.
	 */
	protected List query(String sql, String... args) {
		List result = new ArrayList();
		Map cache = new HashMap();
		Cursor c = holder.getDatabase().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				result.add(readEntity(c, cache));
			}
		} finally {
			c.close();
		}
		return result;
	}

	public List getAll() {
		return query(new SqlQueryBuilder().select().from().appendRaw(table.getName()).build());
	}

	/**
	 * Returns null when no row has this id.
	 */
	public Entity findById(Entity.Id id) {
		List found = query(new SqlQueryBuilder().select().from().appendRaw(table.getName())
				.where().appendCondition("_id", "=", "?").build(), id.getValue().toString());
		return found.isEmpty() ? null : (Entity) found.get(0);
	}

	public Entity.Id insert(Entity item) {
		return insertEntity(item);
	}

	/**
	 * Inserts the entity and sets the new id on it. An entity that has an id replaces that row.
	 */
	protected Entity.Id insertEntity(Entity item) {
		long rowId = holder.getDatabase().insertWithOnConflict(table.getName(), null,
				toContentValues(item), SQLiteDatabase.CONFLICT_REPLACE);
		Entity.Id id = createId(rowId);
		item.setId(id);
		return id;
	}

	/**
	 * Updates the entity's row; an entity without an id is inserted.
	 */
	public void updateEntity(Entity item) {
		if (item.getId() == null) {
			insertEntity(item);
		} else {
			update(item);
		}
	}

	/**
	 * Updates the entity's row, or inserts the entity when it has no id or no row has its id.
	 */
	public void save(Entity item) {
		if (item.getId() == null || update(item) == 0) {
			insertEntity(item);
		}
	}

	public void delete(Entity.Id id) {
		holder.getDatabase().delete(table.getName(), "_id = ?", new String[] { id.getValue().toString() });
	}

	/**
	 * Returns the number of rows updated.
	 */
	private int update(Entity item) {
		return holder.getDatabase().update(table.getName(), toContentValues(item), "_id = ?",
				new String[] { item.getId().getValue().toString() });
	}

}
