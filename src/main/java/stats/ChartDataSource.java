package stats;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.WorkHour;
import my.planner.model.statistics.CategoryItem;
import my.planner.model.statistics.HistWeekPeriod;

/**
 * Work per category over the last 14 days (today included) for the category charts, and the
 * hours per weekday that the scheduler plans with. Each task's own hours are counted once;
 * sub-tasks are in the list themselves. Tasks without a category have no chart item.
 */
public class ChartDataSource {

    /**
     * A chart column: equal, hashed and ordered by the category name, shown as the name.
     */
    static class Item implements CategoryItem {
        private final String name;
        private double value;

        Item(String name) {
            this.name = name;
        }

        @Override
        public String getCategoryName() {
            return name;
        }

        @Override
        public double getValue() {
            return value;
        }

        @Override
        public void setValue(double value) {
            this.value = value;
        }

        @Override
        public int compareTo(Object o) {
            // The argument must be a CategoryItem or this throws ClassCastException. The order is
            // by name, consistent with equals.
            return name.compareTo(((CategoryItem) o).getCategoryName());
        }

        @Override
        public boolean equals(Object o) {
            // Only other Items are equal, though compareTo accepts any CategoryItem.
            return o instanceof Item && name.equals(((Item) o).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private List<Task> tasks = new ArrayList<Task>();
    /** 2: by category, the only mode there is. */
    private int mode = 2;
    /**
     * Multiplies both ratios when they are read, never the cached values.
     */
    private int creationFactor = 1;
    /** Most and least ratio by category and weekday; the scheduler asks for them day after day. */
    private Map<String, double[]> ratios = new HashMap<String, double[]>();

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
        // Only this clears the cache. Changes made to the same list afterwards keep the old
        // ratios.
        ratios.clear();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCreationFactor(int creationFactor) {
        // The factor is applied on read, so the cached ratios stay valid.
        this.creationFactor = creationFactor;
    }

    /**
     * Hours worked per category in the last 14 days.
     */
    public Collection valuesFor(Category category) {
        return perCategory(category, false);
    }

    /**
     * Number of tasks per category with a work hour in the last 14 days.
     */
    public Collection countsFor(Category category) {
        return perCategory(category, true);
    }

    /**
     * Adds up, per category, each task's hours in the last 14 days, or 1 for each task with any.
     */
    private Collection perCategory(Category category, boolean countTasks) {
        // The TreeMap keeps the columns in category-name order.
        Map<String, Item> items = new TreeMap<String, Item>();
        // 13 days back plus today makes 14 days. On the 20th, from is the 7th.
        LocalDate from = LocalDate.now().minusDays(13);
        for (Task task : tasks) {
            // For the generic category every categorised task counts, each in its own category's
            // column.
            if (nameOf(task) == null || !matches(task, category)) continue;
            for (WorkHour hour : task.getHours()) {
                if (inRange(hour, from)) {
                    // The map is keyed by name, so two categories with the same name share a
                    // column.
                    Item item = itemFor(items, nameOf(task));
                    // 90 minutes adds 1.5 hours.
                    item.setValue(item.getValue() + (countTasks ? 1 : hour.getMinutes() / 60d));
                    // When counting, a task adds 1 however many of its hours are in range.
                    if (countTasks) break;
                }
            }
        }
        // Only categories with an hour in range get an item. No such tasks gives an empty list.
        return new ArrayList<CategoryItem>(items.values());
    }

    /**
     * The most hours per day worked on that weekday (1 Monday .. 7 Sunday) over the last weeks,
     * times the creation factor; 0 without history.
     */
    public double maxRatio(Category category, int dayOfWeek) {
        return ratios(category, dayOfWeek)[0] * creationFactor;
    }

    /**
     * The least hours per day worked on that weekday over the last weeks, times the creation
     * factor; 0 without history.
     */
    public double minRatio(Category category, int dayOfWeek) {
        return ratios(category, dayOfWeek)[1] * creationFactor;
    }

    private double[] ratios(Category category, int dayOfWeek) {
        // The key holds id, name and weekday, so a renamed category gets a fresh entry.
        String key = category.getId() + "/" + category.getName() + "/" + dayOfWeek;
        double[] result = ratios.get(key);
        if (result == null) {
            // The minimum starts at MAX_VALUE so that the first ratio replaces it.
            result = new double[] {0, Double.MAX_VALUE};
            for (HistWeekPeriod period : HistWeekPeriod.getLastWeeks(3)) {
                double ratio = ratio(period, category, dayOfWeek);
                result[0] = Math.max(result[0], ratio);
                result[1] = Math.min(result[1], ratio);
            }
            // No periods at all leaves MAX_VALUE, which becomes 0 here.
            if (result[1] == Double.MAX_VALUE) result[1] = 0;
            ratios.put(key, result);
        }
        return result;
    }

    /**
     * Hours worked on the weekday within the period's days, divided by the number of such days.
     */
    private double ratio(HistWeekPeriod period, Category category, int dayOfWeek) {
        LocalDate end = toDay(period.getEndDate());
        // A period of 7 days ending on the 21st starts on the 15th.
        LocalDate start = end.minusDays(period.getDays() - 1);
        int days = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            if (d.getDayOfWeek().getValue() == dayOfWeek) days++;
        }
        // Avoids dividing by zero when the weekday does not fall in the period.
        if (days == 0) return 0;
        double minutes = 0;
        for (Task task : tasks) {
            if (!matches(task, category)) continue;
            for (WorkHour hour : task.getHours()) {
                if (hour.getDate() == null) continue;
                LocalDate day = toDay(hour.getDate().getStart().toDate());
                if (!day.isBefore(start) && !day.isAfter(end) && day.getDayOfWeek().getValue() == dayOfWeek) {
                    minutes += hour.getMinutes();
                }
            }
        }
        // 180 minutes over 2 matching days gives 1.5.
        return minutes / 60d / days;
    }

    private static boolean matches(Task task, Category category) {
        // The generic category matches every task, including tasks without a category.
        return Category.GENERIC_CATEGORY.equals(category)
                || (task.getCategory() != null && task.getCategory().equals(category));
    }

    private static boolean inRange(WorkHour hour, LocalDate from) {
        if (hour.getDate() == null) return false;
        LocalDate day = toDay(hour.getDate().getStart().toDate());
        // Hours dated after today are left out.
        return !day.isBefore(from) && !day.isAfter(LocalDate.now());
    }

    private static String nameOf(Task task) {
        return task.getCategory() == null ? null : task.getCategory().getName();
    }

    private static Item itemFor(Map<String, Item> items, String name) {
        Item item = items.get(name);
        if (item == null) {
            item = new Item(name);
            items.put(name, item);
        }
        return item;
    }

    private static LocalDate toDay(Date date) {
        // Day boundaries follow the device's default time zone.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
