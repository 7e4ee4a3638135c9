/*
 * Builds charts from named series of category items that are collected with addSeries and rendered
 * on demand. The current ChartType picks one of the private create methods. Each one walks every
 * series and item, fills a category table or pie dataset and asks ChartCreator for the chart; some
 * then apply palette colours and dp-scaled legend margins. setType stores the type and rebuilds at
 * once, while addSeries and clear only change the stored series, so updateChart must run again
 * before getChart reflects them. getChart returns null until the first rebuild.
 */
package my.planner.ui.components.charts;

import android.graphics.Color;

import category.CategoryTable;

import chart.Chart;
import chart.ChartCreator;
import chart.DefaultTheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import labels.SectionLabelFormat;

import paint.ColorPaint;

import plot.BarPlot;
import plot.PlotOrientation;
import plot.SlicePlot;

import my.planner.model.statistics.CategoryItem;
import my.planner.model.statistics.TimeSeriesItem;

import pie.MutablePieData;
import pie.PieData;

import theme.ChartPalette;
import theme.ThemeResolver;

import title.TitleText;

public class ChartBuilder {
	/**
	 * Pairs a series name with its raw item collection; the create methods cast each item to
	 * CategoryItem, so any other element type fails with ClassCastException when the chart is
	 * built.
	 */
	static class Series {
		private Collection items;
		private String name;

		Series(String name, Collection items) {
			this.name = name;
			this.items = items;
		}

		Collection getItems() {
			return items;
		}

		String getName() {
			return name;
		}
	};
	/**
	 * Stays null until updateChart or setType runs; each rebuild replaces it with a newly created
	 * chart.
	 */
	private Chart chart = null;
	private String title;
	private String subtitle;
	private ChartPalette palette;
	private ThemeResolver themeResolver;
	/**
	 * Defaults to Vert3dBars, so that is what updateChart builds if setType was never called.
	 */
	private ChartType type = ChartType.Vert3dBars;
	/**
	 * Holds series in the order they were added, and every create method walks them in that order.
	 */
	private List series = new ArrayList();
	private boolean showLegend;

	public ChartBuilder(String title, String subtitle, ChartPalette palette,
			ThemeResolver themeResolver, boolean showLegend) {
		super();
		// The theme is set through a static call on ChartCreator, not stored on this builder.
		ChartCreator.setTheme(DefaultTheme.create());
		this.title = title;
		this.subtitle = subtitle;
		this.palette = palette;
		this.themeResolver = themeResolver;
		this.showLegend = showLegend;
	}

	private Chart createBar2dChart(boolean isHorizontal) {
		// Each value goes in with its series name as row key and the item itself as column key, so
		// different series land in separate rows of one table.
		CategoryTable dataset = new CategoryTable();
		for (Iterator seriesIterator = series.iterator(); seriesIterator.hasNext();) {
			Series s = (Series) seriesIterator.next();
			for (Iterator itemIterator = s.getItems().iterator(); itemIterator
					.hasNext();) {
				CategoryItem item = (CategoryItem) itemIterator.next();
				dataset.addValue(item.getValue(),
						s.getName(), item);
			}
		}

		PlotOrientation orientation = PlotOrientation.HORIZONTAL;
		if (!isHorizontal) {
			orientation = PlotOrientation.VERTICAL;
		}

		Chart chart = ChartCreator
				.createBarChart(title, "", "",
						dataset, orientation, true, true, true);
		TitleText subtitleText = new TitleText(
				subtitle);
		subtitleText.setPaint(palette.getSubtitleColor());
		chart.addSubtitle(subtitleText);
		chart.getLegend().setBackgroundPaint(palette.getLegendBackground());
		// Only the dp values go through themeResolver.dpToPx. The two 2-unit margins are passed
		// unconverted.
		double topMargin = 2D;
		double bottomMargin = 2D;
		// The converted values sit in the first and third positions, between the raw top and
		// bottom values.
		chart.getLegend().setMargin(themeResolver.dpToPx(10F), topMargin, themeResolver.dpToPx(5F),
				bottomMargin);
		((BarPlot) chart.getPlot()).getCategoryAxis().setTickLabelPaint(
				palette.getForeground());
		((BarPlot) chart.getPlot()).getCategoryAxis().setLabelPaint(
				palette.getForeground());
		((BarPlot) chart.getPlot()).getValueAxis().setTickLabelPaint(
				palette.getForeground());
		((BarPlot) chart.getPlot()).getValueAxis().setLabelPaint(
				palette.getForeground());
		// Like the axis labels above, the heading takes the palette foreground colour.
		chart.getHeading().setColor(palette.getForeground());
		return chart;
	}

	/**
	 * Unlike the 2D variant, no subtitle, legend styling or palette colours are applied here.
	 */
	private Chart createBar3dChart(boolean isHorizontal) {
		CategoryTable dataset = new CategoryTable();

		for (Iterator seriesIterator = series.iterator(); seriesIterator.hasNext();) {
			Series s = (Series) seriesIterator.next();
			for (Iterator itemIterator = s.getItems().iterator(); itemIterator
					.hasNext();) {
				CategoryItem item = (CategoryItem) itemIterator.next();
				dataset.addValue(item.getValue(),
						s.getName(), item);
			}
		}

		PlotOrientation orientation = PlotOrientation.HORIZONTAL;
		if (!isHorizontal) {
			orientation = PlotOrientation.VERTICAL;
		}
		// Returns the library's 3D bar chart unchanged, built from the same table layout as the 2D
		// variant.
		return ChartCreator
				.createBarChart3d(title,
						"", "", dataset, orientation, true, true, true);
	}

	/**
	 * Builds the same category table as the bar charts; updateChart always passes false, so area
	 * charts come out vertical.
	 */
	private Chart createAreaChart(boolean isHorizontal) {
		CategoryTable dataset = new CategoryTable();
		for (Iterator seriesIterator = series.iterator(); seriesIterator.hasNext();) {
			Series s = (Series) seriesIterator.next();
			for (Iterator itemIterator = s.getItems().iterator(); itemIterator
					.hasNext();) {
				CategoryItem item = (CategoryItem) itemIterator.next();
				dataset.addValue(item.getValue(),
						s.getName(), item);
			}
		}

		PlotOrientation orientation = PlotOrientation.HORIZONTAL;
		if (!isHorizontal) {
			orientation = PlotOrientation.VERTICAL;
		}
		return ChartCreator
				.createAreaChart(title, "", "",
						dataset, orientation, true, true, true);
	}

	/**
	 * Keys the pie data by category name only and drops the series name, so items from all series
	 * feed one set of sections.
	 */
	private PieData createCategoryDataset() {
		MutablePieData dataset = new MutablePieData();
		for (Iterator seriesIterator = series.iterator(); seriesIterator.hasNext();) {
			Series s = (Series) seriesIterator.next();
			for (Iterator itemIterator = s.getItems().iterator(); itemIterator
					.hasNext();) {
				CategoryItem item = (CategoryItem) itemIterator.next();
				dataset.setValue(item.getCategoryName(),
						item.getValue());
			}
		}

		return dataset;
	}

	/**
	 * Colours and the explode offset are matched to sections by category name, the same key
	 * createCategoryDataset used for the data.
	 */
	private Chart createPieChart() {
		PieData dataset = createCategoryDataset();
		Chart chart = ChartCreator.createPieChart(title, dataset, false,
				true, false);
		SlicePlot plot = (SlicePlot) chart.getPlot();

		TitleText subtitleText = new TitleText(subtitle);
		subtitleText.setPaint(palette.getSubtitleColor());
		chart.addSubtitle(subtitleText);
		chart.getLegend().setBackgroundPaint(palette.getLegendBackground());
		double topMargin = 2;
		double bottomMargin = 2;
		chart.getLegend().setMargin(themeResolver.dpToPx(10F), topMargin, themeResolver.dpToPx(5F),
				bottomMargin);

		plot.setBackgroundColor(palette.getPlotBackground());
		// Seven fixed colours are handed out in item order; items after the seventh get no section
		// paint here.
		List colors = Arrays.asList(new Integer[] {
				Color.rgb(160, 160, 255), Color.rgb(128, 128, 223),
				Color.rgb(96, 96, 191), Color.rgb(64, 64, 159),
				Color.rgb(32, 32, 127), Color.rgb(15, 15, 110),
				Color.rgb(0, 0, 100)
		});
		Iterator colorIterator = colors.iterator();
		int pieces = 0;
		for (Iterator seriesIterator = series.iterator(); seriesIterator.hasNext();) {
			Series s = (Series) seriesIterator.next();
			for (Iterator itemIterator = s.getItems().iterator(); itemIterator
					.hasNext();) {
				CategoryItem item = (CategoryItem) itemIterator.next();
				if (colorIterator.hasNext()) {
					ColorPaint paint = new ColorPaint(
							(Integer) colorIterator.next());
					plot
							.setSectionPaint(
									item.getCategoryName(), paint);
					// Counts only coloured items, so three items give 3 and ten items give 7.
					pieces++;
				}
			}
		}

		String maxCategory = findMaxCategory(series);
		if (maxCategory != null) {
			// Only the section holding the largest value, as picked by findMaxCategory, is
			// exploded, by 0.2.
			plot.setExplodePercent(maxCategory, 0.2D);
		}
		plot.setLabelFormat(new SectionLabelFormat("{0} ({2})"));
		ColorPaint labelBackground = new ColorPaint(Color
				.rgb(220, 220, 220));
		plot.setLabelBackgroundPaint(labelBackground);
		plot.setLegendToolTipFormat(new SectionLabelFormat(
				"Tooltip for legend item {0}"));
		// Simple labels are used when the legend is off or fewer than two sections got a colour;
		// with showLegend true and a single item, pieces is 1 and labels stay simple.
		plot.setSimpleLabels(!showLegend || pieces < 2);
		plot.setInteriorGap(0.03D);
		return chart;
	}

	/**
	 * Returns null when no series holds an item. The first item seeds the result, and a later item
	 * replaces it only when its value is strictly higher, so on ties the earlier category is kept.
	 */
	private String findMaxCategory(List seriesList) {
		// maxValue is never compared before the first item seeds it, so a set of all-negative
		// values still yields a category.
		double maxValue = 0.0D;
		String maxCategory = null;
		Iterator seriesIterator = seriesList.iterator();
		do {
			if (!seriesIterator.hasNext())
				break;
			Series s = (Series) seriesIterator.next();
			Iterator itemIterator = s.getItems().iterator();
			while (itemIterator.hasNext()) {
				CategoryItem item = (CategoryItem) itemIterator.next();
				if (maxCategory == null || item.getValue() > maxValue) {
					maxCategory = item.getCategoryName();
					maxValue = item.getValue();
				}
			}
		} while (true);
		return maxCategory;
	}

	/**
	 * Keeps a reference to the given collection, so changes to it show up at the next rebuild.
	 */
	public void addSeries(String name, Collection items) {
		series.add(new Series(name, items));
	}

	/**
	 * Drops every series but leaves the current chart in place until the next rebuild.
	 */
	public void clear() {
		series.clear();
	}

	/**
	 * The 3D check and the 2D, area and pie chain are separate ifs. A 3D type matches nothing in
	 * the second chain, so its chart survives, and refresh then runs on whichever chart was just
	 * built.
	 */
	public void updateChart() {
		if (type == ChartType.Horiz3dBars) {
			chart = createBar3dChart(true);
		} else if (type == ChartType.Vert3dBars) {
			chart = createBar3dChart(false);
		}
		if (type == ChartType.Horiz2dBars) {
			chart = createBar2dChart(true);
		} else if (type == ChartType.Vert2dBars) {
			chart = createBar2dChart(false);
		} else if (type == ChartType.Area) {
			chart = createAreaChart(false);
		} else if (type == ChartType.Pie) {
			chart = createPieChart();
		}
		chart.refresh();
	}

	public Chart getChart() {
		return chart;
	}

	/**
	 * Rebuilds immediately, so series must already be added for the first chart to show them.
	 */
	public void setType(ChartType type) {
		this.type = type;
		updateChart();
	}

	public void setTimeUnit(TimeSeriesItem.TimeUnit timeUnit) {
	}
}
