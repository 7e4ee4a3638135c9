/*
 * Describes a named span of days that ends on a given date.
 */
package my.planner.model.statistics;

import java.util.Date;

public interface TimePeriod{

    int getDays();

    Date getEndDate();

    String getName();

}
