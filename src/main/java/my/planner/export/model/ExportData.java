/*
 * Holds the three lists that make up an export: work hours, task categories and tasks. Each field
 * stays null until its setter is called, and each getter returns the stored list itself.
 */
package my.planner.export.model;

import java.util.List;

public class ExportData {

    private List<WorkHourExp> hours;
    private List<TaskCategoryExp> taskCategories;
    private List<TaskExp> tasks;

    public ExportData() {

    }

    public List<WorkHourExp> getHours() {
        return hours;
    }

    public List<TaskCategoryExp> getTaskCategories() {
        return taskCategories;
    }

    public List<TaskExp> getTasks() {
        return tasks;
    }

    public void setHours(List<WorkHourExp> hours) {
        this.hours = hours;
    }

    public void setTaskCategories(List<TaskCategoryExp> taskCategories) {
        this.taskCategories = taskCategories;
    }

    public void setTasks(List<TaskExp> tasks) {
        this.tasks = tasks;
    }
}
