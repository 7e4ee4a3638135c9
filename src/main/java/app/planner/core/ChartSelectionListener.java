/*
 * Callbacks through which chart fragments learn of a newly chosen time unit or category.
 */
package app.planner.core;

import my.planner.model.Category;
import my.planner.model.statistics.TimeSeriesItem;

public interface ChartSelectionListener {

    void onTimeUnitSelected(TimeSeriesItem.TimeUnit unit);

    void onCategorySelected(Category value);
}
