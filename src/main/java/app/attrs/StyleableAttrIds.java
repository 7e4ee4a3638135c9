package app.attrs;

import my.planner.R;

/**
 * Attribute sets read by the custom views.
 */
public abstract class StyleableAttrIds {

    /**
     * Text size at index 0, bar height at index 1.
     */
    public static final int[] progressViewAttrs = R.styleable.ProgressView;
}
