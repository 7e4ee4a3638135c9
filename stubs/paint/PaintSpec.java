// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package paint;

/**
 * What a chart part is painted with. PaintFactory turns it into an android.graphics.Paint.
 */
public interface PaintSpec {

    /** Alpha, 0 (transparent) to 255 (opaque). */
    int getAlpha();
}
