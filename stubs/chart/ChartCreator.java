// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package chart;

import chart.bar.FillStrokeRenderer;
import chart.bar.GradientBarRenderer;
import category.CategoryTable;
import pie.PieData;
import plot.Axis;
import plot.BarPlot;
import plot.PlotOrientation;
import plot.SlicePlot;
import plot.TimePlot;
import time.DatedSeriesSet;

/**
 * Builds charts of the data given, coloured by the theme set last. Tooltips and URLs have no
 * meaning on a Canvas, and the callers give no axis labels: those arguments are ignored. The
 * stand-in draws 3D, area and time series charts as flat bars.
 */
public final class ChartCreator {
    private static DefaultTheme theme = DefaultTheme.create();

    private ChartCreator() {
    }

    /** The theme of the charts created from now on. */
    public static void setTheme(DefaultTheme t) {
        theme = t;
    }

    public static Chart createBarChart(String title, String categoryLabel, String valueLabel,
                                       CategoryTable data, PlotOrientation orientation,
                                       boolean legend, boolean tooltips, boolean urls) {
        BarPlot plot = new BarPlot(data, orientation, new Axis(), new Axis(),
                new FillStrokeRenderer(), theme.getSeriesPaints());
        return new Chart(title, plot, legend);
    }

    public static Chart createBarChart3d(String title, String categoryLabel, String valueLabel,
                                         CategoryTable data, PlotOrientation orientation,
                                         boolean legend, boolean tooltips, boolean urls) {
        return createBarChart(title, categoryLabel, valueLabel, data, orientation, legend,
                tooltips, urls);
    }

    public static Chart createAreaChart(String title, String categoryLabel, String valueLabel,
                                        CategoryTable data, PlotOrientation orientation,
                                        boolean legend, boolean tooltips, boolean urls) {
        return createBarChart(title, categoryLabel, valueLabel, data, orientation, legend,
                tooltips, urls);
    }

    public static Chart createPieChart(String title, PieData data, boolean legend,
                                       boolean tooltips, boolean urls) {
        return new Chart(title, new SlicePlot(data, theme.getSeriesPaints()), legend);
    }

    /**
     * Bars per time period for each series. The date axis is the only kind of domain the
     * stand-in has, so dateAxis is not read.
     */
    public static Chart createXyBarChart(String title, String xLabel, boolean dateAxis,
                                         String yLabel, DatedSeriesSet data,
                                         PlotOrientation orientation, boolean legend,
                                         boolean tooltips, boolean urls) {
        TimePlot plot = new TimePlot(data, orientation, new Axis(), new Axis(),
                new GradientBarRenderer(), theme.getSeriesPaints());
        return new Chart(title, plot, legend);
    }

    /** Drawn by the stand-in as plain bars per time period. */
    public static Chart createTimeSeriesChart(String title, String timeLabel, String valueLabel,
                                              DatedSeriesSet data, boolean legend,
                                              boolean tooltips, boolean urls) {
        TimePlot plot = new TimePlot(data, PlotOrientation.VERTICAL, new Axis(),
                new Axis(), new FillStrokeRenderer(), theme.getSeriesPaints());
        return new Chart(title, plot, legend);
    }
}
