// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package paint;

import android.graphics.Color;

/**
 * A solid colour, as an ARGB int.
 */
public class ColorPaint implements PaintSpec {
    private final int color;

    public ColorPaint(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public int getAlpha() {
        return Color.alpha(color);
    }
}
