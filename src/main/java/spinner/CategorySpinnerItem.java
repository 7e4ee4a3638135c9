package spinner;

import my.planner.model.Category;

/**
 * A spinner entry for a category, shown by the category's current name.
 */
public class CategorySpinnerItem extends SpinnerItem<Category> {

    public CategorySpinnerItem(Category category) {
        // With no label, the entry shows String.valueOf(category) each time it is drawn.
        super(category);
    }

    public Category getCategory() {
        return getValue();
    }
}
