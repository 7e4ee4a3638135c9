// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package time;

import java.util.Calendar;
import java.util.Date;

/**
 * The calendar month that holds a date.
 */
public class MonthPeriod extends TimePeriod {

    public MonthPeriod(Date date) {
        super(firstDay(date), Calendar.MONTH, "MMM yyyy");
    }

    private static Calendar firstDay(Date date) {
        Calendar c = startOfDay(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }
}
