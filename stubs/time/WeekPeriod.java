// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package time;

import java.util.Calendar;
import java.util.Date;

/**
 * The week, Monday to Sunday, that holds a date; labelled by its Monday.
 */
public class WeekPeriod extends TimePeriod {

    public WeekPeriod(Date date) {
        super(monday(date), Calendar.WEEK_OF_YEAR, "d MMM");
    }

    private static Calendar monday(Date date) {
        Calendar c = startOfDay(date);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7): Monday goes back 0 days, Sunday 6.
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c;
    }
}
