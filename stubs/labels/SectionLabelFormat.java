// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package labels;

import java.text.MessageFormat;
import java.text.NumberFormat;

/**
 * A pie section's label as a MessageFormat pattern: {0} the key, {1} the value, {2} its share of
 * the total as a percentage.
 */
public class SectionLabelFormat {
    private final String pattern;

    public SectionLabelFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(Comparable key, double value, double total) {
        String share = NumberFormat.getPercentInstance().format(total == 0 ? 0 : value / total);
        return MessageFormat.format(pattern, String.valueOf(key),
                NumberFormat.getNumberInstance().format(value), share);
    }
}
