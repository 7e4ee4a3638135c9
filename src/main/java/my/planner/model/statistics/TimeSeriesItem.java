/*
 * A dated numeric value in a series, plus the day, week, month and year units.
 */
package my.planner.model.statistics;

import java.util.Date;

public interface TimeSeriesItem {

    Date getDate();

    double getValue();

    void setValue(double value);

    public enum TimeUnit{
        Day,
        Week,
        Month,
        Year
    }

}
