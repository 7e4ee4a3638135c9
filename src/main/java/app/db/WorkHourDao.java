/*
 * Maps WorkHour records, the minutes of effort logged against a task over a date range, to rows of
 * the hour table. The date range is stored as text through the date formatter and parsed back on
 * read. task_id links each row to its task, which lets TaskDao load a task's hours by parent
 * through the child-DAO base.
 */
package app.db;

import app.format.DateFormatter;
import app.storage.AbstractChildDao;
import app.storage.ChildTable;
import dates.DateRange;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Map;

import my.planner.model.Task;
import my.planner.model.WorkHour;
import my.planner.model.base.Entity;

public class WorkHourDao extends AbstractChildDao {
  
  public WorkHourDao(DatabaseHolder helper, ChildTable table) {
    super(helper, table);
  }
  
  private DateRange parseDate(String text) {
    return DateFormatter.forDate().parseDateRange(text);
  }
  
  private String formatDate(DateRange date) {
    return DateFormatter.forDate().formatDateRange(date);
  }

  @Override
  protected ContentValues toContentValues(Entity item) {
    return toValues((WorkHour) item);
  }

  @Override
  protected WorkHour.Id createId(long id) {
    return new WorkHour.Id(id);
  }

  @Override
  protected WorkHour readEntity(Cursor c, Map cache) {
    WorkHour hour = new WorkHour();
    hour.setId(new WorkHour.Id(c.getLong(c.getColumnIndex("_id"))));
    hour.setParentId(new Task.Id(c.getLong(c.getColumnIndex("task_id"))));
    hour.setDate(parseDate(c.getString(c.getColumnIndex("date"))));
    // The time column holds minutes: it is read into setEffortMinutes here and written from
    // getMinutes in toValues.
    hour.setEffortMinutes(c.getInt(c.getColumnIndex("time")));
    return hour;
  }

  protected ContentValues toValues(WorkHour item) {
    ContentValues values = new ContentValues();
    if (item.getId() != null) {
      values.put("_id", item.getId().getValue());
    }
    // A parent id must be set before saving, since a null one throws a NullPointerException here.
    values.put("task_id", item.getParentId().getValue());
    values.put("date", formatDate(item.getDate()));
    values.put("time", item.getMinutes());
    return values;
  }
}
