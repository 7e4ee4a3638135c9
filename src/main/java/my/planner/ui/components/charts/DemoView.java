package my.planner.ui.components.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import chart.Chart;

/**
 * Shows a Chart, drawn inside the view's padding; empty until one is set.
 */
public class DemoView extends View {

    private Chart chart;

    public DemoView(Context context) {
        super(context);
    }

    public DemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the chart (null shows nothing) and redraws.
     */
    public void setChart(Chart chart) {
        this.chart = chart;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chart == null)
            return;
        // Width and height leave out the padding, and the translate below moves the origin to the
        // padding's corner, so the chart draws in 0..width by 0..height.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // save and restore undo the translate, so later drawing on this canvas is not shifted.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        chart.draw(canvas, width, height, getResources().getDisplayMetrics().density);
        canvas.restore();
    }
}
