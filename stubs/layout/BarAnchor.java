// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package layout;

/**
 * The edge a bar grows from: BOTTOM for vertical bars, LEFT for horizontal ones.
 */
public enum BarAnchor {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
