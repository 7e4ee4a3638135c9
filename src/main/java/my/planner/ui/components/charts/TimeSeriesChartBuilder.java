/*
 * Collects dated series and renders them as an XY bar chart or a time series chart. addTimeSeries
 * puts each item into a day, week or month period according to the current time unit and sums
 * values that fall in the same period. createChart then builds from every series added so far.
 * setTimeUnit must be called before adding the series it should affect, because series already
 * added are not regrouped.
 */
package my.planner.ui.components.charts;

import chart.Chart;
import chart.ChartCreator;

import java.util.Collection;
import java.util.Iterator;

import plot.PlotOrientation;
import plot.TimePlot;

import my.planner.model.statistics.TimeSeriesItem;

import theme.ChartPalette;
import theme.ThemeResolver;

import time.DatedItem;
import time.DatedSeries;
import time.DatedSeriesSet;
import time.DayPeriod;
import time.MonthPeriod;
import time.TimePeriod;
import time.WeekPeriod;

import title.TitleText;

public class TimeSeriesChartBuilder {
	private DatedSeriesSet dataset;
	private TimeSeriesItem.TimeUnit timeUnit;
	private Chart chart;
	private String title;
	private String subtitle;
	private ChartPalette palette;
	private ThemeResolver themeResolver;

	public TimeSeriesChartBuilder(String title, String subtitle,
			ChartPalette palette, ThemeResolver themeResolver) {
		// Day is the bucket size until setTimeUnit changes it.
		timeUnit = TimeSeriesItem.TimeUnit.Day;
		chart = null;
		dataset = new DatedSeriesSet();
		this.title = title;
		this.subtitle = subtitle;
		this.palette = palette;
		this.themeResolver = themeResolver;
	}

	public void addTimeSeries(String seriesTitle, Collection items) {
		DatedSeries series = new DatedSeries(seriesTitle);
		Iterator iterator = items.iterator();
		do {
			if (!iterator.hasNext())
				break;
			TimeSeriesItem item = (TimeSeriesItem) iterator.next();
			TimePeriod period = null;
			if (timeUnit == TimeSeriesItem.TimeUnit.Day)
				period = new DayPeriod(item.getDate());
			else if (timeUnit == TimeSeriesItem.TimeUnit.Month)
				period = new MonthPeriod(item.getDate());
			else if (timeUnit == TimeSeriesItem.TimeUnit.Week)
				period = new WeekPeriod(item.getDate());
			// Same-period items are summed: with Day buckets, values 3 and 4 on one date become a
			// single point of 7.
			DatedItem itemPrev = series.getDataItem(period);
			if (itemPrev != null)
				series.update(period, item.getValue()
						+ itemPrev.getValue().doubleValue());
			else
				series.add(period, item.getValue());
		} while (true);
		// Each call adds another series to the shared dataset; nothing here removes or replaces
		// one.
		dataset.addSeries(series);
	}

	public Chart getChart() {
		return chart;
	}

	/**
	 * Only Bars gets palette colours and a subtitle. TimeSeries is left unstyled, and Area matches
	 * neither branch, so the chart keeps its previous value.
	 */
	public void createChart(ChartStyle chartStyle) {
			if (chartStyle == ChartStyle.Bars) {
				chart = ChartCreator.createXyBarChart(title,
						"", true, "", dataset, PlotOrientation.VERTICAL, true, true, true);
				chart.getLegend().setBackgroundPaint(palette.getLegendBackground());
				// Uses the same legend margins as ChartBuilder, dp-scaled 10 and 5 around raw 2s,
				// but the axes below take the palette axis colour rather than the foreground.
				chart.getLegend().setMargin(themeResolver.dpToPx(10F), 2.0, themeResolver.dpToPx(5F), 2D);
				((TimePlot) chart.getPlot()).getDateAxis().setTickLabelPaint(palette.getAxisColor());
				((TimePlot) chart.getPlot()).getDateAxis().setLabelPaint(palette.getAxisColor());
				((TimePlot) chart.getPlot()).getValueAxis().setTickLabelPaint(palette.getAxisColor());
				((TimePlot) chart.getPlot()).getValueAxis().setLabelPaint(palette.getAxisColor());
				chart.getHeading().setColor(palette.getForeground());
				TitleText subtitleText = new TitleText(subtitle);
				subtitleText.setPaint(palette.getSubtitleColor());
				chart.addSubtitle(subtitleText);
			} else {
				if (chartStyle == ChartStyle.TimeSeries)
					chart = ChartCreator.createTimeSeriesChart(title, "",
							"", dataset, true, true, true);
		}
	}

	public void setTimeUnit(TimeSeriesItem.TimeUnit timeUnit) {
		this.timeUnit = timeUnit;
	}

}
