package my.planner.export.model;

import my.planner.model.Category;

/**
 * Flat export form of a Category: its id, name and description.
 */
public class TaskCategoryExp {

    private long id;
    private String name;
    private String description;

    public TaskCategoryExp(Category category) {
        this.id = category.getId().getValue();
        this.name = category.getName();
        this.description = category.getDescription();
    }

    public Category toCategory() {
        Category category = new Category(new Category.Id(id));
        category.setName(name);
        category.setDescription(description);
        return category;
    }
}
