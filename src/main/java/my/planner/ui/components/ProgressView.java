/*
 * Draws a progress bar centred vertically in the view: a dark grey track across the full width, a
 * red or green fill (green once completed) whose width is the progress percentage, and the
 * percentage as text. Bar height and text size come from layout attributes in init, with pixel
 * defaults. onSizeChanged supplies the bounds that onDraw reads, and setProgress and setCompleted
 * trigger a redraw.
 */
package my.planner.ui.components;

import app.attrs.StyleableAttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import my.planner.R;

public class ProgressView extends View {

	private Paint textPaint;
	private Paint fillPaint;

	private boolean completed;
	private int progress;

	private RectF bounds;
	private boolean selected;

	/**
	 * Pixel defaults, used when no attributes are given.
	 */
	private float maxBarHeight = 12;
	private float textSize = 10;

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		setBackgroundColor(Color.TRANSPARENT);
		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.LTGRAY);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.RED);
		fillPaint.setAlpha(10);
		if(attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.progressViewAttrs,0,0);
			maxBarHeight = a.getDimension(R.styleable.ProgressView_progressBarHeight, 12f);
			// Without the attribute, falls back to the paint's own default text size.
			textSize = a.getDimension(R.styleable.ProgressView_progressTextSize, fillPaint.getTextSize());
			a.recycle();
		}
		
	}

	private void setLayerToHW(View v) {
		if (!v.isInEditMode()) {
			setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
	}

	private void setLayerToSW(View v) {
		if (!v.isInEditMode()) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	
	public boolean isCompleted() {
		return completed;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * Returns this class's own flag, set only through setSelected below.
	 */
	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		fillPaint.setColor(Color.DKGRAY);
		// Example: height 20, bar height 12, text size 10 gives barHeight min(12, 16) = 12,
		// fontSize min(10, 10) = 10, vBarTop 4, textTop 5.
		final float viewHeight = bounds.bottom - bounds.top;
		final float barHeight = Math.min(maxBarHeight, viewHeight - 4);
		final float fontSize = Math.min(textSize, barHeight - 2);
		final float vBarTop = (viewHeight - barHeight) / 2;
		final float textTop = (viewHeight - fontSize) / 2;
		canvas.drawRect(this.bounds.left, vBarTop, this.bounds.right,
				vBarTop + barHeight, fillPaint);
		if (isCompleted()) {
			fillPaint.setColor(Color.GREEN);
		} else {
			fillPaint.setColor(Color.RED);
		}
		textPaint.setTextSize(fontSize);
		// Fill width scales the right edge by progress / 100; with width 200 and progress 50 it
		// ends at 100.
		canvas.drawRect(this.bounds.left, vBarTop, this.bounds.right
				* getProgress() / 100f, vBarTop + barHeight, fillPaint);
		// Text starts slightly left of centre, with its baseline at textTop + fontSize - 4.
		canvas.drawText(progress + "%", this.bounds.centerX() - 3,
				textTop + fontSize - 4, textPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// onDraw reads these bounds, so it relies on the layout pass setting them first.
		this.bounds = new RectF(0, 0, w, h);
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
		invalidate();
	}
	
	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
