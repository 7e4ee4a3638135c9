// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package title;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import paint.ColorPaint;
import paint.PaintFactory;
import paint.PaintSpec;

/**
 * A line of text centred above the plot: the chart's heading or a subtitle. Black unless given a
 * paint; an empty text takes no room.
 */
public class TitleText {
    private final String text;
    private PaintSpec paint = new ColorPaint(Color.BLACK);

    public TitleText(String text) {
        this.text = text;
    }

    public void setPaint(PaintSpec paint) {
        this.paint = paint;
    }

    /** The same as setPaint: the heading's colour. */
    public void setColor(PaintSpec paint) {
        setPaint(paint);
    }

    /**
     * Draws the text centred in the width, clipped with an ellipsis when too long, and returns
     * the height it took.
     */
    public float draw(Canvas canvas, float left, float top, float width, float textSize,
                      boolean bold) {
        if (text == null || text.isEmpty())
            return 0;
        Paint p = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, paint);
        p.setTextSize(textSize);
        p.setTextAlign(Paint.Align.CENTER);
        if (bold)
            p.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fm = p.getFontMetrics();
        canvas.drawText(fit(text, p, width), left + width / 2, top - fm.ascent, p);
        return fm.descent - fm.ascent;
    }

    /**
     * The text, cut and ended with an ellipsis so that it fits the width.
     */
    public static String fit(String text, Paint p, float width) {
        if (p.measureText(text) <= width)
            return text;
        int n = p.breakText(text, true, Math.max(0, width - p.measureText("\u2026")), null);
        return text.substring(0, n) + "\u2026";
    }
}
