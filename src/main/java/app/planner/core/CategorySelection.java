/*
 * Holds a chosen category. createDefault builds one for the generic category.
 */
package app.planner.core;

import my.planner.model.Category;
import my.planner.model.statistics.TimeSeriesItem;

public class CategorySelection {

    /**
     * The constructor always overwrites this initializer, so passing null leaves the category
     * null.
     */
    private Category category = Category.GENERIC_CATEGORY;
    private TimeSeriesItem.TimeUnit timeUnit = TimeSeriesItem.TimeUnit.Day;

    public CategorySelection(Category cat) {
        this.category = cat;
    }

    static public CategorySelection createDefault() {
        return new CategorySelection(Category.GENERIC_CATEGORY);
    }

    public Category getCategory() {
        return category;
    }
}
