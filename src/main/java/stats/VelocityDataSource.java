package stats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import dates.DateRange;
import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.model.WorkHour;
import my.planner.model.statistics.TimeBasedValueItem;
import my.planner.model.statistics.TimeSeriesItem;
import time.Moment;

/**
 * Dated values for the velocity chart: the estimates of closed tasks on their close dates, and
 * the hours worked on their dates. Each task's own hours are counted once; sub-tasks are in the
 * list themselves, so closed complex tasks are left out of the velocity (their sub-tasks count).
 */
public class VelocityDataSource {

    private List<Task> tasks = new ArrayList<Task>();

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    /**
     * Per closed task with a close date: its current estimate in hours, on its close date.
     */
    public Collection velocityFor(Category category) {
        List<TimeBasedValueItem> items = new ArrayList<TimeBasedValueItem>();
        for (Task task : tasks) {
            if (matches(task, category) && task.getState() == TaskState.Closed
                    && task.getCloseDate() != null && !task.isComplexTask()) {
                // The estimate is taken as minutes, like work hours, so 120 gives 2.0.
                items.add(item(task.getCloseDate().toDate(), task.getCurrentEstimate()));
            }
        }
        return items;
    }

    /**
     * Per work hour: its hours, on its date.
     */
    public Collection effortFor(Category category) {
        List<TimeBasedValueItem> items = new ArrayList<TimeBasedValueItem>();
        for (Task task : tasks) {
            if (!matches(task, category)) continue;
            for (WorkHour hour : task.getHours()) {
                if (hour.getDate() != null) {
                    // Each work hour is its own item; same-day hours are not merged here.
                    items.add(item(hour.getDate().getStart().toDate(), hour.getMinutes()));
                }
            }
        }
        return items;
    }

    /**
     * The first day with a work hour or a close date, or null when there is none.
     */
    public DateRange getRange() {
        Moment first = null;
        for (Task task : tasks) {
            // The range ignores the category, so every chart starts on the same day.
            if (task.getState() == TaskState.Closed && task.getCloseDate() != null) {
                first = earlier(first, task.getCloseDate());
            }
            for (WorkHour hour : task.getHours()) {
                if (hour.getDate() != null) {
                    first = earlier(first, hour.getDate().getStart());
                }
            }
        }
        return first == null ? null : new DateRange(first);
    }

    private static Moment earlier(Moment a, Moment b) {
        // A null a means no earlier moment yet. On a tie, a is kept.
        return a == null || a.isAfter(b) ? b : a;
    }

    private static boolean matches(Task task, Category category) {
        return Category.GENERIC_CATEGORY.equals(category)
                || (task.getCategory() != null && task.getCategory().equals(category));
    }

    private static TimeBasedValueItem item(Date date, int minutes) {
        TimeBasedValueItem item = new TimeBasedValueItem();
        item.setDate(date);
        // 45 minutes gives 0.75.
        item.setHours(minutes / 60d);
        item.setTimeUnit(TimeSeriesItem.TimeUnit.Day);
        return item;
    }
}
