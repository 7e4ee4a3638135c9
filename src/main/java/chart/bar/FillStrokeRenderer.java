/*
 * Draws a bar as a solid rectangle with an optional outline, and its drop shadow as the same
 * rectangle shifted by the model's shadow offsets. Every paint, width and style comes from the
 * ChartModel for each item and series, so the renderer holds no state. To match that, equals
 * treats all instances as equal and hashCode returns a constant.
 */
package chart.bar;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.Serializable;

import geometry.Bounds;
import layout.BarAnchor;
import paint.PaintFactory;
import paint.PaintSpec;

public class FillStrokeRenderer implements ChartRenderer, Serializable {

    /**
     * Same offset rule as the gradient renderer: with keepAnchorEdge, the edge on the anchor side
     * does not move.
     */
    private Bounds adjustRect(Bounds dst, double xOffs, double yOffs, BarAnchor anchor,
                              boolean keepAnchorEdge) {
        // Works on edges rather than width and height so each edge can move on its own. An anchor
        // outside the four cases returns the input bounds unchanged. Example with LEFT, left 0,
        // right 30, xOffs 5: keepAnchorEdge gives 0..35, otherwise 5..35.
        double x1 = dst.getLeft(), x2 = dst.getRight(), y1 = dst.getTop(), y2 = dst.getBottom();

        if (anchor == BarAnchor.TOP) {
            x1 += xOffs;
            x2 += xOffs;

            if (!keepAnchorEdge)
                y1 += yOffs;

            y2 += yOffs;
        }
        else if (anchor == BarAnchor.BOTTOM) {
            x1 += xOffs;
            x2 += xOffs;
            y1 += yOffs;

            if (!keepAnchorEdge)
                y2 += yOffs;
        }
        else if (anchor == BarAnchor.LEFT) {
            if (!keepAnchorEdge)
                x1 += xOffs;

            x2 += xOffs;
            y1 += yOffs;
            y2 += yOffs;
        }
        else if (anchor == BarAnchor.RIGHT) {
            x1 += xOffs;

            if (!keepAnchorEdge)
                x2 += xOffs;

            y1 += yOffs;
            y2 += yOffs;
        }

        return new Bounds(x1, y1, x2 - x1, y2 - y1);
    }

    @Override
    public void drawBar(Canvas canvas, ChartModel model, int itemIndex,
                        int seriesIndex, Bounds bounds, BarAnchor anchor) {
        PaintSpec paint = model.getBarPaint(itemIndex, seriesIndex);
        // drawBar makes no alpha check before filling, unlike drawShadow.
        Paint p = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, paint);
        p.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom(), p);

        if (model.isBorderVisible()) {
            float stroke = model.getBorderWidth(itemIndex, seriesIndex);
            PaintSpec strokePaint = model.getBorderPaint(itemIndex, seriesIndex);
            // A zero width or a null border paint skips the outline, which is drawn over the same
            // bounds after the fill so it lies on top.
            if (stroke != 0f && strokePaint != null) {
                Paint s = PaintFactory.createStrokePaint(strokePaint, stroke, model.getBorderStyle(itemIndex, seriesIndex));
                s.setStyle(Paint.Style.STROKE);
                canvas.drawRect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom(), s);
            }
        }
    }

    @Override
    public void drawShadow(Canvas canvas, ChartModel model, int itemIndex, int seriesIndex,
                           Bounds bounds, BarAnchor anchor, boolean keepAnchorEdge) {
        PaintSpec paint = model.getBarPaint(itemIndex, seriesIndex);
        // A fully transparent bar casts no shadow, so nothing is drawn.
        if (paint.getAlpha() == 0)
            return;
        Bounds b = adjustRect(bounds, model.getShadowOffsetX(), model.getShadowOffsetY(), anchor, keepAnchorEdge);
        Paint p = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, model.getShadowPaint());
        p.setStyle(Paint.Style.FILL);
        canvas.drawRect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom(), p);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        // Any other FillStrokeRenderer counts as equal because the class has no fields; subclasses
        // also pass this instanceof test.
        if (!(obj instanceof FillStrokeRenderer))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 37;
    }

}
