// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package time;

/**
 * One value of a DatedSeries, for one time period.
 */
public class DatedItem {
    private final TimePeriod period;
    private final Number value;

    public DatedItem(TimePeriod period, Number value) {
        this.period = period;
        this.value = value;
    }

    public TimePeriod getPeriod() {
        return period;
    }

    public Number getValue() {
        return value;
    }
}
