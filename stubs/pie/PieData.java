// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package pie;

import java.util.List;

/**
 * The sections of a pie: keys in order, each with its value.
 */
public interface PieData {

    List<Comparable> getKeys();

    double getValue(Comparable key);
}
