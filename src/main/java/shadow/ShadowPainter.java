/*
 * Paints soft shadows on a canvas: radial-gradient shadows around arcs and linear-gradient shadows
 * along the top of rectangles. setShadowColor derives three alpha levels from one colour. Both
 * draw methods use these as gradient stops, and fillPaint uses the strongest as a solid fill. Both
 * draw methods change the RectF they are given and draw under the supplied matrix between save and
 * restore.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
	private final Path path = new Path();
	private final Paint pathPaint = new Paint();
	private final Paint fillPaint = new Paint();
	private final Paint radialPaint;
	private final Paint linearPaint;
	private int startColor;
	private int midColor;
	private int endColor;
	/**
	 * These stop arrays are static, so all instances share them, and each draw call rewrites them
	 * before building its gradient.
	 */
	private static final int threeStopColors[] = new int[3];
	private static final float threeStopPositions[] = {
			0.0F, 0.5F, 1.0F
	};
	private static final int fourStopColors[] = new int[4];
	/**
	 * Positions 1 and 2 are overwritten for each arc from the shadow size; only positions 0 and 3
	 * stay fixed.
	 */
	private static final float fourStopPositions[] = {
			0.0F, 0.0F, 0.5F, 1.0F
	};

	public ShadowPainter() {
		this(Color.BLACK);
	}

	public ShadowPainter(int shadowColor) {
		setShadowColor(shadowColor);
		pathPaint.setColor(Color.TRANSPARENT);
		radialPaint = new Paint(Paint.DITHER_FLAG);
		radialPaint.setStyle(android.graphics.Paint.Style.FILL);
		linearPaint = new Paint(radialPaint);
	}

	public void drawArcShadow(Canvas canvas, Matrix matrix, RectF rectF,
			int shadow, float startAngle, float sweep) {
		// A negative sweep selects the filled look: the colours run in reverse order, and the rect
		// is neither grown nor clipped by a wedge.
		boolean useFilledAppearance = sweep < 0.0F;
		Path edgePath = path;
		if (useFilledAppearance) {
			fourStopColors[0] = Color.TRANSPARENT;
			fourStopColors[1] = endColor;
			fourStopColors[2] = midColor;
			fourStopColors[3] = startColor;
		} else {
			edgePath.rewind();
			edgePath.moveTo(rectF.centerX(), rectF.centerY());
			edgePath.arcTo(rectF, startAngle, sweep);
			edgePath.close();
			// Insetting by the negated size grows the rect by shadow on every side, and the
			// caller's rect stays grown.
			float innerShadowSize = -shadow;
			rectF.inset(innerShadowSize, innerShadowSize);
			fourStopColors[0] = Color.TRANSPARENT;
			fourStopColors[1] = startColor;
			fourStopColors[2] = midColor;
			fourStopColors[3] = endColor;
		}
		float radius = rectF.width() / 2.0F;
		// A zero or negative width draws nothing and leaves the canvas untouched.
		if (radius <= 0.0F) {
			return;
		}
		// Worked example: radius 50 and shadow 10 give 0.8, so the stops sit at 0, 0.8, 0.9 and 1.
		float shadowProportion = 1.0F - shadow / radius;
		fourStopPositions[1] = shadowProportion;
		fourStopPositions[2] = shadowProportion + (1.0F - shadowProportion)
				/ 2.0F;
		RadialGradient gradient = new RadialGradient(rectF.centerX(),
				rectF.centerY(), radius, fourStopColors, fourStopPositions,
				android.graphics.Shader.TileMode.CLAMP);
		radialPaint.setShader(gradient);
		canvas.save();
		canvas.concat(matrix);
		// Scales y by height over width, for example 0.5 for a 100 by 50 rect, so the circular
		// gradient follows the rect's shape.
		canvas.scale(1.0F, rectF.height() / rectF.width());
		if (!useFilledAppearance) {
			// Clipping out the wedge leaves the shadow only in the ring outside the arc.
			canvas.clipPath(edgePath, android.graphics.Region.Op.DIFFERENCE);
			canvas.drawPath(edgePath, pathPaint);
		}
		canvas.drawArc(rectF, startAngle, sweep, true, radialPaint);
		canvas.restore();
	}

	public void drawLinearShadow(Canvas canvas, Matrix matrix, RectF rectF,
			int shadow) {
		// The net effect moves only the top up by shadow: top 100, bottom 200 and shadow 10 become
		// top 90, bottom 200, and the caller's rect keeps this change.
		rectF.bottom += shadow;
		rectF.offset(0.0F, -shadow);
		// The gradient runs from fully clear at the top to the strongest alpha at the bottom edge.
		threeStopColors[0] = endColor;
		threeStopColors[1] = midColor;
		threeStopColors[2] = startColor;
		LinearGradient gradient = new LinearGradient(rectF.left, rectF.top,
				rectF.left, rectF.bottom, threeStopColors, threeStopPositions,
				android.graphics.Shader.TileMode.CLAMP);
		linearPaint.setShader(gradient);
		canvas.save();
		canvas.concat(matrix);
		canvas.drawRect(rectF, linearPaint);
		canvas.restore();
	}

	public Paint getFillPaint() {
		return fillPaint;
	}

	public void setShadowColor(int shadowColor) {
		// Alphas 68, 20 and 0 out of 255 give the strong, middle and clear stops, replacing any
		// alpha already in shadowColor.
		startColor = ColorUtils
				.setAlphaComponent(shadowColor, 68);
		midColor = ColorUtils.setAlphaComponent(shadowColor, 20);
		endColor = ColorUtils.setAlphaComponent(shadowColor, 0);
		fillPaint.setColor(startColor);
	}
}
