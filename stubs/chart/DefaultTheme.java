// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package chart;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import paint.ColorPaint;
import paint.PaintSpec;

/**
 * The colours new charts give their series, in turn.
 */
public class DefaultTheme {
    private static final int[] SERIES_COLORS = {
            Color.rgb(78, 121, 167), Color.rgb(242, 142, 43), Color.rgb(89, 161, 79),
            Color.rgb(225, 87, 89), Color.rgb(118, 183, 178), Color.rgb(237, 201, 72),
            Color.rgb(176, 122, 161), Color.rgb(156, 117, 95)
    };

    private final List<PaintSpec> seriesPaints = new ArrayList<>();

    private DefaultTheme() {
        for (int c : SERIES_COLORS)
            seriesPaints.add(new ColorPaint(c));
    }

    public static DefaultTheme create() {
        return new DefaultTheme();
    }

    List<PaintSpec> getSeriesPaints() {
        return seriesPaints;
    }
}
