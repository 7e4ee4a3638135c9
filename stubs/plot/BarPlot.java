// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package plot;

import java.util.List;

import category.CategoryTable;
import chart.bar.ChartRenderer;
import paint.PaintSpec;

/**
 * Bars of a CategoryTable: one group per column key, one bar per row (series) in its colour.
 */
public class BarPlot extends AxisPlot {
    private final CategoryTable data;

    public BarPlot(CategoryTable data, PlotOrientation orientation, Axis categoryAxis,
                   Axis valueAxis, ChartRenderer renderer, List<PaintSpec> seriesPaints) {
        super(orientation, categoryAxis, valueAxis, renderer, seriesPaints);
        this.data = data;
    }

    public Axis getCategoryAxis() {
        return domainAxis;
    }

    @Override
    protected void load() {
        List<Comparable> rows = data.getRowKeys();
        List<Comparable> columns = data.getColumnKeys();
        seriesNames = new String[rows.size()];
        values = new Number[rows.size()][columns.size()];
        for (int r = 0; r < rows.size(); r++) {
            seriesNames[r] = String.valueOf(rows.get(r));
            for (int c = 0; c < columns.size(); c++)
                values[r][c] = data.getValue(r, c);
        }
        itemLabels = new String[columns.size()];
        itemStarts = new double[columns.size()];
        itemEnds = new double[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            itemLabels[c] = String.valueOf(columns.get(c));
            itemStarts[c] = c / (double) columns.size();
            itemEnds[c] = (c + 1) / (double) columns.size();
        }
    }
}
