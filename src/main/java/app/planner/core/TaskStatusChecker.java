/*
 * Answers two questions about one task: whether its level is below 1, and whether its state is
 * anything other than Closed. A null state counts as open.
 */
package app.planner.core;

import my.planner.model.Task;
import my.planner.model.TaskState;

public class TaskStatusChecker {

    private Task task;

    public TaskStatusChecker(Task task) {
        this.task = task;
    }

    public boolean isTopLevel() {
        return task.getLevel() < 1;
    }

    public boolean isOpen() {
        return !TaskState.Closed.equals(task.getState());
    }
}
