// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package paint;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Turns a PaintSpec into an android.graphics.Paint. The stand-in knows only ColorPaint.
 */
public final class PaintFactory {

    private PaintFactory() {
    }

    /**
     * A paint with the given Paint flags (1 is anti-alias) in the spec's colour.
     */
    public static Paint createPaint(int flags, PaintSpec spec) {
        if (!(spec instanceof ColorPaint))
            throw new IllegalArgumentException("Unsupported paint: " + spec);
        Paint p = new Paint(flags);
        p.setColor(((ColorPaint) spec).getColor());
        return p;
    }

    /**
     * An anti-aliased outline paint of the given width and corner join.
     */
    public static Paint createStrokePaint(PaintSpec spec, float width, Paint.Join join) {
        Paint p = createPaint(Paint.ANTI_ALIAS_FLAG, spec);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(width);
        p.setStrokeJoin(join);
        return p;
    }

    /**
     * Black or white, whichever reads better on the given background (black when it is not a
     * colour or is mostly transparent).
     */
    public static int textColorOn(PaintSpec background) {
        if (!(background instanceof ColorPaint) || background.getAlpha() < 128)
            return Color.BLACK;
        return Color.luminance(((ColorPaint) background).getColor()) > 0.4f ? Color.BLACK : Color.WHITE;
    }
}
