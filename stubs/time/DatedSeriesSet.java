// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package time;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of a dated chart, in the order added.
 */
public class DatedSeriesSet {
    private final List<DatedSeries> series = new ArrayList<>();

    public void addSeries(DatedSeries s) {
        series.add(s);
    }

    public List<DatedSeries> getSeries() {
        return series;
    }
}
