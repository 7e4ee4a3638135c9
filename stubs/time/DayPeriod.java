// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package time;

import java.util.Calendar;
import java.util.Date;

/**
 * The calendar day that holds a date.
 */
public class DayPeriod extends TimePeriod {

    public DayPeriod(Date date) {
        super(startOfDay(date), Calendar.DAY_OF_MONTH, "d MMM");
    }
}
