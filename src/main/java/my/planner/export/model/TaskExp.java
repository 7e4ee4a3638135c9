/*
 * Converts a Task to and from a flat export record. The constructor copies the scalar fields,
 * replaces the parent task and category with their numeric ids, and turns dates into text through
 * DateFormatter.forDateTime; toTask reverses the mapping. A value of -1 in parentId or categoryId
 * means no link. The rebuilt Task gets parent and category objects that carry only an id, so the
 * caller has to join related data back in.
 */
package my.planner.export.model;

import app.format.DateFormatter;

import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.TaskState;

public class TaskExp {

    private long taskId;
    /**
     * These stay -1 when the source Task has no parent or category; toTask treats any negative
     * value as absent, not just -1.
     */
    private long parentId = -1;
    private long categoryId = -1;

    private String name;
    private String description;

    private int originalEstimate;
    private int currentEstimate;

    private long priority;

    private TaskState state;

    private String creationDate;
    private String closeDate;

    public TaskExp(Task task) {
        // The task and its id must be non-null; parent and category are optional.
        this.taskId = task.getId().getValue();
        if (task.getParent() != null) {
          this.parentId = task.getParent().getId().getValue();
        }
        if (task.getCategory() != null) {
          this.categoryId = task.getCategory().getId().getValue();
        }

        this.name = task.getName();
        this.description = task.getDescription();

        this.originalEstimate = task.getOrginalEstimate();
        this.currentEstimate = task.getCurrentEstimate();

        this.priority = task.getPriority();
        
        this.state = task.getState();

        // Both dates pass through the same formatter that toTask uses to parse them, so the text
        // format must stay in step between export and import.
        this.creationDate = DateFormatter.forDateTime().formatDateTime(task.getCreationDate());
        this.closeDate = DateFormatter.forDateTime().formatDateTime(task.getCloseDate());
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public int getCurrentEstimate() {
        return currentEstimate;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getOriginalEstimate() {
        return originalEstimate;
    }

    public long getParentId() {
        return parentId;
    }

    public long getPriority() {
        return priority;
    }

    public TaskState getState() {
        return state;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCurrentEstimate(int currentEstimate) {
        this.currentEstimate = currentEstimate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalEstimate(int originalEstimate) {
        this.originalEstimate = originalEstimate;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /**
     * Takes an int although the field and getter use long; the value is widened when stored.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setState(TaskState state) {
        this.state = state;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String toString() {
        // String fields are quoted, so a null name or date prints as 'null' inside quotes.
        return "TaskExp{" +
                "taskId=" + taskId +
                ", parentId=" + parentId +
                ", categoryId=" + categoryId +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", originalEstimate=" + originalEstimate +
                ", currentEstimate=" + currentEstimate +
                ", priority=" + priority +
                ", state=" + state +
                ", creationDate='" + creationDate + '\'' +
                ", closeDate='" + closeDate + '\'' +
                '}';
    }

    public Task toTask() {
        Task task = new Task();
        task.setId(new Task.Id(taskId));
        // Parent and category become placeholder objects holding only the id, not copies of the
        // originals.
        if (parentId > -1) {
            task.setParent(new Task(new Task.Id(parentId)));
        }
        if (categoryId > -1) {
            task.setCategory(new Category(new Category.Id(categoryId)));
        }
        task.setName(name);
        task.setDescription(description);

        task.setOrginalEstimate(originalEstimate);
        task.setCurrentEstimate(currentEstimate);
        task.setPriority(priority);
        task.setState(state);

        // A null date string leaves that date unset on the new Task instead of being parsed.
        if (closeDate != null) {
            task.setCloseDate(DateFormatter.forDateTime().parseDateTime(closeDate));
        }
        if (creationDate != null) {
            task.setCreationDate(DateFormatter.forDateTime().parseDateTime(creationDate));
        }

        return task;
    }
}
