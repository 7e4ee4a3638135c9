/*
 * Target view that reports readiness and takes a shadow drawable and padding.
 */
package shadow;

import android.graphics.drawable.Drawable;

public interface ShadowHost {

    boolean isReady();

	public abstract void setDrawable(Drawable drawable);

	public abstract void setPadding(int left, int top, int right, int bottom);
}
