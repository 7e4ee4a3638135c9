package stats;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.ObjectHelper;
import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.WorkHour;
import my.planner.model.statistics.TimeBasedValueItem;
import my.planner.model.statistics.TimeSeriesItem;

/**
 * The hours already worked on a day per category, which the scheduler takes off today's share.
 */
public class WorkloadCalculator {

    private List<Task> tasks = new ArrayList<Task>();

    public void loadTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    /**
     * Hours worked on the given day on tasks of the category (null: tasks without category), as
     * the item's hours.
     */
    public TimeBasedValueItem plannedDuration(Category category, Date date) {
        LocalDate day = toDay(date);
        int minutes = 0;
        for (Task task : tasks) {
            // Exact category match only; unlike the chart sources, there is no all-categories
            // case.
            if (!ObjectHelper.equal(category, task.getCategory())) continue;
            for (WorkHour hour : task.getHours()) {
                // Calendar days in the default zone are compared, so an hour at any time of that
                // day counts.
                if (hour.getDate() != null && day.equals(toDay(hour.getDate().getStart().toDate()))) {
                    minutes += hour.getMinutes();
                }
            }
        }
        TimeBasedValueItem item = new TimeBasedValueItem();
        // The item keeps the given date, not the start of its day.
        item.setDate(date);
        item.setHours(minutes / 60d);
        item.setTimeUnit(TimeSeriesItem.TimeUnit.Day);
        return item;
    }

    private static LocalDate toDay(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
