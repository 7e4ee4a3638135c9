/*
 * Gives all DAOs one shared route to the database: getDatabase returns a held database if one is
 * set, otherwise it asks the helper for a writable one.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHolder {

	DatabaseHelper helper;
	SQLiteDatabase database;

	public DatabaseHolder(DatabaseHelper helper) {
		this.helper = helper;
	}

	public SQLiteDatabase getDatabase() {
		if (database != null)
			return database;
		return helper.getWritableDatabase();
	}

}
