// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import paint.PaintFactory;
import paint.PaintSpec;
import title.TitleText;

/**
 * The series names, each after a swatch of its colour, in a centred row below the plot. Its text
 * is black or white, whichever reads on its background.
 */
public class Legend {
    private final boolean visible;
    private PaintSpec background;
    private float top;
    private float left;
    private float bottom;
    private float right;

    Legend(boolean visible) {
        this.visible = visible;
    }

    public void setBackgroundPaint(PaintSpec paint) {
        this.background = paint;
    }

    /** Space around the legend's box, in pixels. */
    public void setMargin(double top, double left, double bottom, double right) {
        this.top = (float) top;
        this.left = (float) left;
        this.bottom = (float) bottom;
        this.right = (float) right;
    }

    /**
     * Draws the items in one row at the bottom of the area, names cut to share the width, and
     * returns the height taken, margins included: 0 when hidden or empty.
     */
    float draw(Canvas canvas, RectF area, Map<String, PaintSpec> items, float u) {
        if (!visible || items.isEmpty())
            return 0;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(11 * u);
        text.setColor(PaintFactory.textColorOn(background));
        float pad = 4 * u;
        float swatch = 10 * u;
        float gap = 12 * u;
        float share = (area.width() - left - right - 2 * pad) / items.size() - gap;
        List<String> names = new ArrayList<>();
        float width = -gap;
        for (String name : items.keySet()) {
            String shown = TitleText.fit(name, text, Math.max(0, share - swatch - pad));
            names.add(shown);
            width += swatch + pad + text.measureText(shown) + gap;
        }

        float height = text.getFontSpacing() + 2 * pad;
        float boxTop = area.bottom - bottom - height;
        float x = area.left + left + (area.width() - left - right - width) / 2;
        if (background != null) {
            canvas.drawRect(x - pad, boxTop, x + width + pad, boxTop + height,
                    PaintFactory.createPaint(0, background));
        }
        float baseline = boxTop + (height - text.descent() - text.ascent()) / 2;
        float swatchTop = boxTop + (height - swatch) / 2;
        int i = 0;
        for (PaintSpec paint : items.values()) {
            canvas.drawRect(x, swatchTop, x + swatch, swatchTop + swatch,
                    PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, paint));
            canvas.drawText(names.get(i), x + swatch + pad, baseline, text);
            x += swatch + pad + text.measureText(names.get(i)) + gap;
            i++;
        }
        return top + height + bottom;
    }
}
