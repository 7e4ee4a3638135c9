// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package geometry;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A rectangle given by its left, top, width and height, in pixels.
 */
public class Bounds {
    private final float left;
    private final float top;
    private final float width;
    private final float height;

    public Bounds(double x, double y, double w, double h) {
        this.left = (float) x;
        this.top = (float) y;
        this.width = (float) w;
        this.height = (float) h;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return left + width;
    }

    public float getBottom() {
        return top + height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Fills or outlines the rectangle, as the paint's style says.
     */
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRect(getLeft(), getTop(), getRight(), getBottom(), paint);
    }
}
