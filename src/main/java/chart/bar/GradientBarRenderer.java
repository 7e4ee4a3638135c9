/*
 * Paints a bar as four side-by-side gradient bands in its solid color, giving a shaded look, plus
 * an optional outline and an offset drop shadow. drawBar accepts only ColorPaint bar paints. For
 * TOP and BOTTOM anchors it cuts the bar across its width, and for LEFT and RIGHT across its
 * height, using the three ratios as cut positions. Each band then runs between the base color and
 * white or a lighter shade. The ratio fields are set once by a constructor and read on each draw;
 * everything else comes from the ChartModel.
 */
package chart.bar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import java.io.Serializable;

import geometry.Bounds;
import layout.BarAnchor;
import paint.ColorPaint;
import paint.PaintFactory;
import paint.PaintSpec;

public class GradientBarRenderer implements ChartRenderer, Serializable {

    /**
     * Cut positions as fractions of the bar's width or height, measured from its left or top edge.
     * Bands come out in order only when the ratios rise; a lower later ratio can give a band with
     * zero or negative size.
     */
    protected double firstRatio;
    protected double secondRatio;
    protected double thirdRatio;

    public GradientBarRenderer() {
        // Default cuts at 10%, 20% and 80% give narrow color-to-white and white-to-color bands, a
        // wide color-to-lighter band and a final lighter-to-color band.
        this(0.1, 0.2, 0.8);
    }

    /**
     * Shifts the rectangle by the offsets. When keepAnchorEdge, the edge on the anchor side stays
     * put and only the far edge moves. Example with TOP, top 10, bottom 50, yOffs 4:
     * keepAnchorEdge gives 10..54, otherwise 14..54.
     */
    private Bounds adjustRect(Bounds dst, double xOffs, double yOffs, BarAnchor anchor, boolean keepAnchorEdge) {
        // Any anchor other than the four named ones leaves all edges as they are.
        double x1 = dst.getLeft(), x2 = dst.getRight(), y1 = dst.getTop(), y2 = dst.getBottom();
        if (anchor == BarAnchor.TOP) {
            x1 += xOffs;
            x2 += xOffs;
            if (!keepAnchorEdge) y1 += yOffs;
            y2 += yOffs;
        } else if (anchor == BarAnchor.BOTTOM) {
            x1 += xOffs;
            x2 += xOffs;
            y1 += yOffs;
            if (!keepAnchorEdge) y2 += yOffs;
        } else if (anchor == BarAnchor.LEFT) {
            if (!keepAnchorEdge) x1 += xOffs;
            x2 += xOffs;
            y1 += yOffs;
            y2 += yOffs;
        } else if (anchor == BarAnchor.RIGHT) {
            x1 += xOffs;
            if (!keepAnchorEdge) x2 += xOffs;
            y1 += yOffs;
            y2 += yOffs;
        }
        return new Bounds(x1, y1, x2 - x1, y2 - y1);
    }

    @Override
    public void drawBar(Canvas canvas, ChartModel model, int itemIndex, int seriesIndex, Bounds bounds, BarAnchor anchor) {
        PaintSpec paintType = model.getBarPaint(itemIndex, seriesIndex);
        // Only a ColorPaint supplies the single base color the bands need; other PaintSpec kinds
        // throw before anything is drawn.
        if (!(paintType instanceof ColorPaint))
            throw new IllegalArgumentException("Not support PaintType");

        ColorPaint cp = (ColorPaint) paintType;
        int color = cp.getColor();
        // Each channel gains 64 and is clamped at 255, and Color.rgb makes the result opaque; for
        // example (200, 100, 0) becomes (255, 164, 64).
        int lighterColor = Color.rgb(Math.min(255, Color.red(color) + 64),
                Math.min(255, Color.green(color) + 64),
                Math.min(255, Color.blue(color) + 64));
        // With zero alpha neither the bands nor the outline are drawn, so the border depends on
        // this check too.
        if (paintType.getAlpha() != 0) {
            if (anchor == BarAnchor.TOP || anchor == BarAnchor.BOTTOM) {
                // Bands run left to right across the width, so every gradient is LEFT_RIGHT; one
                // colors array is refilled before each new GradientDrawable.
                Bounds[] bands = splitHorizontally(bounds, firstRatio, secondRatio, thirdRatio);
                int[] colors = new int[] {color, Color.WHITE};
                GradientDrawable rv = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                // The inner cuts are already whole numbers from Math.rint, so only the outer edges
                // lose a fraction when cast to int.
                rv.setSize((int) bands[0].getWidth(), (int) bands[0].getHeight());
                rv.setBounds((int) bands[0].getLeft(), (int) bands[0].getTop(), (int) bands[0].getRight(), (int) bands[0].getBottom());
                rv.draw(canvas);
                colors[0] = Color.WHITE;
                colors[1] = color;
                GradientDrawable rv2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                rv2.setSize((int) bands[1].getWidth(), (int) bands[1].getHeight());
                rv2.setBounds((int) bands[1].getLeft(), (int) bands[1].getTop(), (int) bands[1].getRight(), (int) bands[1].getBottom());
                rv2.draw(canvas);
                colors[0] = color;
                colors[1] = lighterColor;
                GradientDrawable rv3 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                rv3.setSize((int) bands[2].getWidth(), (int) bands[2].getHeight());
                rv3.setBounds((int) bands[2].getLeft(), (int) bands[2].getTop(), (int) bands[2].getRight(), (int) bands[2].getBottom());
                rv3.draw(canvas);
                colors[0] = lighterColor;
                colors[1] = color;
                GradientDrawable rv4 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                rv4.setSize((int) bands[3].getWidth(), (int) bands[3].getHeight());
                rv4.setBounds((int) bands[3].getLeft(), (int) bands[3].getTop(), (int) bands[3].getRight(), (int) bands[3].getBottom());
                rv4.draw(canvas);
            } else if (anchor == BarAnchor.LEFT || anchor == BarAnchor.RIGHT) {
                // The same four bands are stacked top to bottom, with TOP_BOTTOM gradients and the
                // same color sequence.
                Bounds[] bands = splitVertically(bounds, firstRatio, secondRatio, thirdRatio);
                int[] colors = new int[] {color, Color.WHITE};
                GradientDrawable rv = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                rv.setSize((int) bands[0].getWidth(), (int) bands[0].getHeight());
                rv.setBounds((int) bands[0].getLeft(), (int) bands[0].getTop(), (int) bands[0].getRight(), (int) bands[0].getBottom());
                rv.draw(canvas);
                colors[0] = Color.WHITE;
                colors[1] = color;
                GradientDrawable rv2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                rv2.setSize((int) bands[1].getWidth(), (int) bands[1].getHeight());
                rv2.setBounds((int) bands[1].getLeft(), (int) bands[1].getTop(), (int) bands[1].getRight(), (int) bands[1].getBottom());
                rv2.draw(canvas);
                colors[0] = color;
                colors[1] = lighterColor;
                GradientDrawable rv3 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                rv3.setSize((int) bands[2].getWidth(), (int) bands[2].getHeight());
                rv3.setBounds((int) bands[2].getLeft(), (int) bands[2].getTop(), (int) bands[2].getRight(), (int) bands[2].getBottom());
                rv3.draw(canvas);
                colors[0] = lighterColor;
                colors[1] = color;
                GradientDrawable rv4 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                rv4.setSize((int) bands[3].getWidth(), (int) bands[3].getHeight());
                rv4.setBounds((int) bands[3].getLeft(), (int) bands[3].getTop(), (int) bands[3].getRight(), (int) bands[3].getBottom());
                rv4.draw(canvas);
            }
            if (model.isBorderVisible()) {
                // The outline is stroked along the full bar bounds after all the bands, and only
                // when the model reports both a width and a border paint.
                Float stroke = model.getBorderWidth(itemIndex, seriesIndex);
                PaintSpec paint = model.getBorderPaint(itemIndex, seriesIndex);
                if (stroke != null && paint != null) {
                    Paint s = PaintFactory.createStrokePaint(paint, stroke, model.getBorderStyle(itemIndex, seriesIndex));
                    bounds.draw(canvas, s);
                }
            }
        }
    }

    @Override
    public void drawShadow(Canvas canvas, ChartModel model, int itemIndex, int seriesIndex, Bounds bounds, BarAnchor anchor, boolean keepAnchorEdge) {
        PaintSpec paint = model.getBarPaint(itemIndex, seriesIndex);
        if (paint.getAlpha() == 0) return;
        Bounds b = adjustRect(bounds, model.getShadowOffsetX(), model.getShadowOffsetY(), anchor, keepAnchorEdge);
        Paint p = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, model.getShadowPaint());
        p.setStyle(Paint.Style.FILL);
        canvas.drawRect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom(), p);
    }

    protected Bounds[] splitVertically(Bounds bounds, double ratio1, double ratio2, double ratio3) {
        double y = bounds.getTop();
        double h = bounds.getHeight();
        // Cut lines are rounded with Math.rint, where halves go to the even integer, so the inner
        // band edges fall on whole pixels. The last band runs to the exact bottom, so the four
        // heights add up to the full height. Example: top 0, height 50 and ratios 0.1, 0.2, 0.8
        // give cuts at 5, 10 and 40 and heights 5, 5, 30 and 10.
        double y2 =  Math.rint(y + h * ratio1);
        double y3 =  Math.rint(y + h * ratio2);
        double y4 =  Math.rint(y + h * ratio3);
        Bounds b1 = new Bounds(bounds.getLeft(), bounds.getTop(), bounds.getWidth(), y2 - y);
        Bounds b2 = new Bounds(bounds.getLeft(), y2, bounds.getWidth(), y3 - y2);
        Bounds b3 = new Bounds(bounds.getLeft(), y3, bounds.getWidth(), y4 - y3);
        Bounds b4 = new Bounds(bounds.getLeft(), y4, bounds.getWidth(), bounds.getBottom() - y4);
        Bounds[] results = {b1, b2, b3, b4};
        return results;
    }

    protected Bounds[] splitHorizontally(Bounds bounds, double ratio1, double ratio2, double ratio3) {
        double x = bounds.getLeft();
        double w = bounds.getWidth();
        // Example: left 0, width 100 and the default ratios give cuts at 10, 20 and 80 and widths
        // 10, 10, 60 and 20. As in splitVertically, the last band ends at the exact right edge.
        double x2 = Math.rint(x + w * ratio1);
        double x3 = Math.rint(x + w * ratio2);
        double x4 = Math.rint(x + w * ratio3);
        Bounds b1 = new Bounds(bounds.getLeft(), bounds.getTop(), x2 - x, bounds.getHeight());
        Bounds b2 = new Bounds(x2, bounds.getTop(), x3 - x2, bounds.getHeight());
        Bounds b3 = new Bounds(x3, bounds.getTop(), x4 - x3, bounds.getHeight());
        Bounds b4 = new Bounds(x4, bounds.getTop(), bounds.getRight() - x4, bounds.getHeight());
        Bounds[] results = {b1, b2, b3, b4};
        return results;
    }

    /**
     * Ratios are stored as given without checks, and they are read on every drawBar call.
     */
    public GradientBarRenderer(double ratio1, double ratio2, double ratio3) {
        this.firstRatio = ratio1;
        this.secondRatio = ratio2;
        this.thirdRatio = ratio3;
    }
    
}
