// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package plot;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import chart.bar.ChartRenderer;
import paint.PaintSpec;
import time.DatedItem;
import time.DatedSeries;
import time.DatedSeriesSet;
import time.TimePeriod;

/**
 * Bars of dated series over a time axis: each period of any series takes its share of the time
 * from the first period's start to the last one's end, so gaps in the data show as gaps.
 */
public class TimePlot extends AxisPlot {
    private final DatedSeriesSet data;

    public TimePlot(DatedSeriesSet data, PlotOrientation orientation, Axis dateAxis,
                    Axis valueAxis, ChartRenderer renderer, List<PaintSpec> seriesPaints) {
        super(orientation, dateAxis, valueAxis, renderer, seriesPaints);
        this.data = data;
    }

    public Axis getDateAxis() {
        return domainAxis;
    }

    @Override
    protected void load() {
        List<DatedSeries> series = data.getSeries();
        TreeSet<TimePeriod> all = new TreeSet<>();
        for (DatedSeries s : series) {
            for (DatedItem item : s.getItems())
                all.add(item.getPeriod());
        }
        List<TimePeriod> periods = new ArrayList<>(all);
        long first = all.isEmpty() ? 0 : all.first().getStartMillis();
        long last = first;
        for (TimePeriod p : periods)
            last = Math.max(last, p.getEndMillis());
        double span = Math.max(1, last - first);

        seriesNames = new String[series.size()];
        values = new Number[series.size()][periods.size()];
        itemLabels = new String[periods.size()];
        itemStarts = new double[periods.size()];
        itemEnds = new double[periods.size()];
        for (int i = 0; i < periods.size(); i++) {
            TimePeriod p = periods.get(i);
            itemLabels[i] = p.toString();
            itemStarts[i] = (p.getStartMillis() - first) / span;
            itemEnds[i] = (p.getEndMillis() - first) / span;
            for (int s = 0; s < series.size(); s++) {
                DatedItem item = series.get(s).getDataItem(p);
                values[s][i] = item == null ? null : item.getValue();
            }
        }
        for (int s = 0; s < series.size(); s++)
            seriesNames[s] = series.get(s).getName();
    }
}
