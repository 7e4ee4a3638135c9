// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package pie;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pie sections in the order first set; setting a key again replaces its value.
 */
public class MutablePieData implements PieData {
    private final Map<Comparable, Double> values = new LinkedHashMap<>();

    public void setValue(Comparable key, double value) {
        values.put(key, value);
    }

    @Override
    public List<Comparable> getKeys() {
        return new ArrayList<>(values.keySet());
    }

    @Override
    public double getValue(Comparable key) {
        Double v = values.get(key);
        return v == null ? 0 : v;
    }
}
