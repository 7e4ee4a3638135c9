/*
 * Opens the app's SQLite database and hands schema work to four table objects. The database name
 * comes from a string resource and the schema version from VERSION. SQLiteOpenHelper calls
 * onCreate for a new database file and onUpgrade when the stored version is lower, and each table
 * object creates or migrates its own table. The DAOs receive these same table instances through
 * the getters.
 */
package app.db;

import app.storage.CategoryTable;
import app.storage.HourTable;
import app.storage.PrerequisiteTable;
import app.storage.TaskTable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

  /**
   * Raising this makes SQLiteOpenHelper call onUpgrade on the next open with the stored and new
   * numbers, for example 10 and 11.
   */
  private static final int VERSION = 11;

  public DatabaseHelper(Context context, String name, int version) {
    super(context, name, null, version);
  }
  
  public DatabaseHelper(Context context) {
    this(context, getDatabaseName(context), VERSION);
  }

  public static String getDatabaseName(Context context) {
    return context.getResources().getString(2131820605);
  }

  private TaskTable taskTable = new TaskTable();
  private CategoryTable categoryTable = new CategoryTable();
  private HourTable hourTable = new HourTable();
  private PrerequisiteTable prerequisiteTable = new PrerequisiteTable();

  public PrerequisiteTable getPrerequisiteTable() {
    return prerequisiteTable;
  }

  public CategoryTable getCategoryTable() {
    return categoryTable;
  }

  public TaskTable getTaskTable() {
    return taskTable;
  }

  public HourTable getHourTable() {
    return hourTable;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    taskTable.create(db);
    hourTable.create(db);
    categoryTable.create(db);
    prerequisiteTable.create(db);
    createTables(db);
  }

  private void createTables(SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Every table gets the same old and new version pair and decides for itself which steps apply.
    categoryTable.upgrade(db, oldVersion, newVersion);
    hourTable.upgrade(db, oldVersion, newVersion);
    taskTable.upgrade(db, oldVersion, newVersion);
    prerequisiteTable.upgrade(db, oldVersion, newVersion);
  }

}
