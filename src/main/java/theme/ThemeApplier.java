package theme;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen drawn edge to edge clear of the system bars: the view is padded by the bars'
 * insets on each side whose flag is set.
 */
public abstract class ThemeApplier {

    /**
     * A null view stands for the activity's content view. The last flag adds the keyboard's inset
     * to the bottom.
     */
    public static void apply(Activity activity, View view, final boolean left, final boolean top,
                             final boolean right, final boolean bottom, final boolean ime) {
        View target = view != null ? view : activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(target, (v, windowInsets) -> {
            // Combined types give, per side, the larger of the bars' and the keyboard's inset.
            int types = WindowInsetsCompat.Type.systemBars() | (ime ? WindowInsetsCompat.Type.ime() : 0);
            Insets insets = windowInsets.getInsets(types);
            // Sides without a flag get 0, so any padding the layout set there is replaced.
            v.setPadding(left ? insets.left : 0, top ? insets.top : 0,
                    right ? insets.right : 0, bottom ? insets.bottom : 0);
            // Consumed insets do not reach the children.
            return WindowInsetsCompat.CONSUMED;
        });
    }
}
