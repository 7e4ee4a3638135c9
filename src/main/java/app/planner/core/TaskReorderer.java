package app.planner.core;

import java.util.List;

import my.planner.model.Task;

/**
 * Moves a task among its siblings by swapping priorities step by step over the shown list order.
 */
public class TaskReorderer {

    private TaskManager taskManager;

    private List<Task> tasks;

    public TaskReorderer(List<Task> tasks, TaskManager taskManager) {
        this.taskManager = taskManager;
        this.tasks = tasks;
    }

    private boolean isSiblingOf(Task task1, Task another) {

        if (task1.getLevel() != another.getLevel()) {
            return false;
        }

        // A task with no parent is treated as a sibling of any task on the same level.
        if (task1.getParent() == null) {
            return true;
        }

        return task1.getParent().equals(another.getParent());
    }

    private int indexOf(Task task) {
        return tasks.indexOf(task);
    }

    private void swapPriorities(Task t1, Task t2) {
        long tmp = t1.getPriority();
        t1.setPriority(t2.getPriority());
        t2.setPriority(tmp);
    }


    /**
     * Dry run of move; reports reachability without changing priorities, though on success it
     * still reschedules all tasks.
     */
    public boolean canMove(Task task1, Task task2) {
        return move(task1, task2, false);
    }

    /**
     * Walks from task1 toward task2, swapping task1's priority with each sibling passed, so task1
     * bubbles over them. If task2 is never reached as a sibling, swaps already made stay stored
     * and false is returned. A task moved onto itself changes nothing and returns false.
     */
    public boolean move(Task task1, Task task2, boolean applyChanges) {
        int i = indexOf(task1);
        int j = indexOf(task2);
        if (i > j) {
            for (int k = i - 1; k >= j; k--) {
                Task t = tasks.get(k);
                if (isSiblingOf(task1,t)) {
                    if (applyChanges) {
                        swapPriorities(task1, t);
                        taskManager.updateTaskWithoutSave(task1);
                        taskManager.updateTaskWithoutSave(t);
                    }
                    if (t.equals(task2)) {
                        taskManager.saveAllTasks();
                        return true;
                    }
                }
            }
        } else if (i < j) {
            for (int k = i + 1; k < tasks.size() ; k++) {
                Task t = tasks.get(k);
                if (isSiblingOf(task1,t)) {
                    if (applyChanges) {
                        swapPriorities(task1, t);
                        taskManager.updateTaskWithoutSave(task1);
                        taskManager.updateTaskWithoutSave(t);
                    }
                    if (t.equals(task2)) {
                        taskManager.saveAllTasks();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
