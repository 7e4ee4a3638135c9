/*
 * Drawing styles that TimeSeriesChartBuilder.createChart accepts for dated data.
 */
package my.planner.ui.components.charts;

public enum ChartStyle {
	Bars, 
	Area, 
	TimeSeries
}
