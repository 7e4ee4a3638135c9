// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package chart.bar;

import android.graphics.Canvas;

import geometry.Bounds;
import layout.BarAnchor;

/**
 * Draws one bar of a bar plot, and its shadow, in the bounds the plot computed.
 */
public interface ChartRenderer {

    /**
     * Draws the bar of item itemIndex (a column or time period) of series seriesIndex.
     */
    void drawBar(Canvas canvas, ChartModel model, int itemIndex, int seriesIndex, Bounds bounds,
                 BarAnchor anchor);

    /**
     * Draws the bar's shadow; with keepAnchorEdge the edge on the anchor side stays put.
     */
    void drawShadow(Canvas canvas, ChartModel model, int itemIndex, int seriesIndex, Bounds bounds,
                    BarAnchor anchor, boolean keepAnchorEdge);
}
