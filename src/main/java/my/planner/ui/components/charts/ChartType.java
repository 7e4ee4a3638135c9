/*
 * Chart kinds that ChartBuilder.updateChart chooses between when rebuilding.
 */
package my.planner.ui.components.charts;

public enum ChartType {
	Horiz3dBars, 
	Vert3dBars, 
	Horiz2dBars, 
	Vert2dBars, 
	Area, 
	Pie
}
