// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package plot;

import android.graphics.Color;
import android.graphics.Paint;

import paint.ColorPaint;
import paint.PaintFactory;
import paint.PaintSpec;

/**
 * An axis of a bar or time plot: the paint of its tick labels, black unless set. The stand-in
 * draws no axis label (the callers give none), so the label paint is not used.
 */
public class Axis {
    private PaintSpec tickLabelPaint = new ColorPaint(Color.BLACK);

    public void setTickLabelPaint(PaintSpec paint) {
        this.tickLabelPaint = paint;
    }

    public void setLabelPaint(PaintSpec paint) {
    }

    Paint createTickLabelPaint(float textSize) {
        Paint p = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, tickLabelPaint);
        p.setTextSize(textSize);
        return p;
    }
}
