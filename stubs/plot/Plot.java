// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package plot;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Map;

import paint.PaintSpec;

/**
 * The data part of a chart, drawn below its titles and above its legend.
 */
public abstract class Plot {

    /**
     * Draws the plot into the area; sizes scale with unit, the pixels of one dp.
     */
    public abstract void draw(Canvas canvas, RectF area, float unit);

    /**
     * The names of the series or sections, in order, with the paint each is drawn with.
     */
    public abstract Map<String, PaintSpec> getLegendItems();
}
