package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values of a context's theme and converts sizes for it.
 */
public class ThemeResolver {

    private final Context context;

    private ThemeResolver(Context context) {
        this.context = context;
    }

    public static ThemeResolver getTheme(Context context) {
        return new ThemeResolver(context);
    }

    /**
     * Density-independent pixels to pixels on this context's display.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The colour a theme attribute names, either a colour or a colour (state list) resource;
     * fallback when the theme does not resolve it to one.
     */
    int resolveColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so value holds the final colour or resource.
        if (!context.getTheme().resolveAttribute(attr, value, true))
            return fallback;
        // A colour literal: data holds the ARGB value.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
            return value.data;
        if (value.resourceId != 0) {
            try {
                // A colour or state-list resource; a state list gives its default colour.
                return context.getColorStateList(value.resourceId).getDefaultColor();
            } catch (RuntimeException e) {
                // A resource that is no colour throws a RuntimeException here and gives the
                // fallback.
                return fallback;
            }
        }
        return fallback;
    }
}
