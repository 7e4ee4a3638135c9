// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package time;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A named series holding at most one value per time period.
 */
public class DatedSeries {
    private final String name;
    private final Map<TimePeriod, DatedItem> items = new TreeMap<>();

    public DatedSeries(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The item of that period, or null when there is none. */
    public DatedItem getDataItem(TimePeriod period) {
        return items.get(period);
    }

    /**
     * Adds a value for a period that has none yet.
     *
     * @throws IllegalArgumentException if the period already has a value
     */
    public void add(TimePeriod period, double value) {
        if (items.containsKey(period))
            throw new IllegalArgumentException("Period already in series: " + period);
        items.put(period, new DatedItem(period, value));
    }

    /**
     * Replaces the value of a period that has one.
     *
     * @throws IllegalArgumentException if the period has no value
     */
    public void update(TimePeriod period, double value) {
        if (!items.containsKey(period))
            throw new IllegalArgumentException("Period not in series: " + period);
        items.put(period, new DatedItem(period, value));
    }

    /** The items, earliest first. */
    public List<DatedItem> getItems() {
        return new ArrayList<>(items.values());
    }
}
