// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values in rows (series) and columns (categories), both kept in the order first added. Equal
 * keys share a row or column.
 */
public class CategoryTable {
    private final List<Comparable> rowKeys = new ArrayList<>();
    private final List<Comparable> columnKeys = new ArrayList<>();
    private final Map<Comparable, Map<Comparable, Double>> values = new HashMap<>();

    /**
     * Sets the value of a cell, replacing what it held.
     */
    public void addValue(double value, Comparable rowKey, Comparable columnKey) {
        if (!rowKeys.contains(rowKey))
            rowKeys.add(rowKey);
        if (!columnKeys.contains(columnKey))
            columnKeys.add(columnKey);
        Map<Comparable, Double> row = values.get(rowKey);
        if (row == null) {
            row = new HashMap<>();
            values.put(rowKey, row);
        }
        row.put(columnKey, value);
    }

    public List<Comparable> getRowKeys() {
        return rowKeys;
    }

    public List<Comparable> getColumnKeys() {
        return columnKeys;
    }

    /** The cell's value, or null when none was added. */
    public Double getValue(int row, int column) {
        Map<Comparable, Double> r = values.get(rowKeys.get(row));
        return r == null ? null : r.get(columnKeys.get(column));
    }
}
