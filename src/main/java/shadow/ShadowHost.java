package shadow;

import android.graphics.drawable.Drawable;

/**
 * Contract for a target that accepts a drawable and four padding values.
 */
public interface ShadowHost {

    boolean isReady();

	public abstract void setDrawable(Drawable drawable);

	public abstract void setPadding(int i, int j, int k, int l);
}
