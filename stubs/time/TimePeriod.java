// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A span of time in the default zone, from its start up to (not including) its end. Periods of
 * the same kind with the same start are equal; they sort by start, then end.
 */
public abstract class TimePeriod implements Comparable<TimePeriod> {
    private final long start;
    private final long end;
    private final String label;

    /**
     * @param start the first instant, which this method moves on by one field unit
     * @param field the Calendar field of the period's length (DAY_OF_MONTH, WEEK_OF_YEAR, MONTH)
     * @param pattern a SimpleDateFormat pattern for the label, applied to the start
     */
    protected TimePeriod(Calendar start, int field, String pattern) {
        this.start = start.getTimeInMillis();
        this.label = new SimpleDateFormat(pattern).format(start.getTime());
        start.add(field, 1);
        this.end = start.getTimeInMillis();
    }

    /** Midnight at the start of the date's day. */
    protected static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public long getStartMillis() {
        return start;
    }

    public long getEndMillis() {
        return end;
    }

    @Override
    public int compareTo(TimePeriod other) {
        int c = Long.compare(start, other.start);
        return c != 0 ? c : Long.compare(end, other.end);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((TimePeriod) o).start == start;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(start);
    }

    @Override
    public String toString() {
        return label;
    }
}
