// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package chart.bar;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import paint.ColorPaint;
import paint.PaintSpec;

/**
 * What a ChartRenderer reads to draw a bar: one paint per series, a thin darker outline and a
 * soft shadow. Sizes are in pixels, from the display density given.
 */
public class ChartModel {
    private final List<PaintSpec> seriesPaints;
    private final float unit;

    public ChartModel(List<PaintSpec> seriesPaints, float density) {
        this.seriesPaints = seriesPaints;
        this.unit = density;
    }

    /** The series' paint; series past the list reuse it from the start. */
    public PaintSpec getBarPaint(int itemIndex, int seriesIndex) {
        return seriesPaints.get(seriesIndex % seriesPaints.size());
    }

    public boolean isBorderVisible() {
        return true;
    }

    public Float getBorderWidth(int itemIndex, int seriesIndex) {
        return unit;
    }

    /** A darker shade of the bar's colour. */
    public PaintSpec getBorderPaint(int itemIndex, int seriesIndex) {
        PaintSpec bar = getBarPaint(itemIndex, seriesIndex);
        if (!(bar instanceof ColorPaint))
            return new ColorPaint(Color.DKGRAY);
        int c = ((ColorPaint) bar).getColor();
        return new ColorPaint(Color.argb(Color.alpha(c), Color.red(c) * 3 / 4,
                Color.green(c) * 3 / 4, Color.blue(c) * 3 / 4));
    }

    public Paint.Join getBorderStyle(int itemIndex, int seriesIndex) {
        return Paint.Join.MITER;
    }

    public double getShadowOffsetX() {
        return 2 * unit;
    }

    public double getShadowOffsetY() {
        return 2 * unit;
    }

    public PaintSpec getShadowPaint() {
        return new ColorPaint(0x40808080);
    }
}
