/*
 * A dated time-series point whose value is stored as hours and tagged with a time unit. getValue
 * and setValue are aliases of the hours accessors, so both pairs read and write the same number.
 * Until the setters run, date and unit are null and hours is 0.
 */
package my.planner.model.statistics;

import java.util.Date;

public class TimeBasedValueItem implements TimeSeriesItem {

    private Date date;

    private double hours;

    private TimeUnit timeUnit;

    public Date getDate() {
        return date;
    }

    public double getHours() {
        return hours;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    @Override
    public double getValue() {
        return getHours();
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHours(double hours) {
        this.hours = hours;
    }

    public void setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setValue(double value) {
        this.setHours(value);
    }
}
