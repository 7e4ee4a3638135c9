// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package plot;

/**
 * Which way the bars of a plot run: HORIZONTAL bars grow rightwards, VERTICAL ones upwards.
 */
public enum PlotOrientation {
    HORIZONTAL,
    VERTICAL
}
