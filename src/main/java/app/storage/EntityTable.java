package app.storage;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table of entities, keyed by an _id column.
 */
public abstract class EntityTable {

	private final String name;
	private final String columns;

	/**
	 * @param columns the column definitions, as they go between the parentheses of CREATE TABLE
	 */
	protected EntityTable(String name, String columns) {
		this.name = name;
		this.columns = columns;
	}

	public String getName() {
		return name;
	}

	public void create(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + columns + ")");
	}

	/**
	 * Version 11 is the first schema, so an upgrade only creates the table if it is missing.
	 */
	public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		create(db);
	}

}
