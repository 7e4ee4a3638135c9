/*
 * Moves a task among its siblings in a flat list by exchanging priorities as it passes each one.
 * move walks from the moved task's index toward the target's index. When the target is reached as
 * a sibling, it asks TaskManager to reschedule all tasks. canMove runs the same walk with
 * applyChanges false, so no priorities change, but reaching the target still triggers the
 * rescheduling.
 */
package app.planner.core;

import java.util.List;

import my.planner.model.Task;

public class TaskReorderer {

    private TaskManager taskManager;

    private List<Task> tasks;

    public TaskReorderer(List<Task> tasks, TaskManager taskManager) {
        this.taskManager = taskManager;
        this.tasks = tasks;
    }

    /**
     * Siblings share a level. A task with no parent counts as a sibling of every task at its
     * level. Otherwise the two parents must be equal.
     */
    private boolean isSiblingOf(Task task, Task other) {

        if (task.getLevel() != other.getLevel()) {
            return false;
        }

        if (task.getParent() == null) {
            return true;
        }

        return task.getParent().equals(other.getParent());
    }

    private int indexOf(Task task) {
        // Returns -1 when the task is absent. For example, if moved is absent and target is at
        // index 3, then -1 < 3 and the forward walk starts at index 0.
        return tasks.indexOf(task);
    }

    private void swapPriorities(Task t1, Task t2) {
        long tmp = t1.getPriority();
        t1.setPriority(t2.getPriority());
        t2.setPriority(tmp);
    }


    public boolean canMove(Task moved, Task target) {
        return move(moved, target, false);
    }

    /**
     * Walks from moved toward target, swapping moved's priority with each sibling passed, so moved
     * bubbles over them. If target is never reached as a sibling, swaps already made stay stored
     * and false is returned. A task moved onto itself changes nothing and returns false.
     */
    public boolean move(Task moved, Task target, boolean applyChanges) {
        // For example, take siblings A, B, C at indices 0 to 2 with priorities 1, 2, 3. Moving C
        // onto A first swaps with B at k=1, so C=2 and B=3. It then swaps with A at k=0, so C=1
        // and A=2, and returns true.
        int i = indexOf(moved);
        int j = indexOf(target);
        if (i > j) {
            for (int k = i - 1; k >= j; k--) {
                Task t = tasks.get(k);
                if (isSiblingOf(moved,t)) {
                    if (applyChanges) {
                        swapPriorities(moved, t);
                        taskManager.updateTaskWithoutSave(moved);
                        taskManager.updateTaskWithoutSave(t);
                    }
                    if (t.equals(target)) {
                        taskManager.scheduleAllTasks();
                        return true;
                    }
                }
            }
        } else if (i < j) {
            // The backward walk stops at j, but this one stops only on finding target or reaching
            // the list end. When i equals j, neither branch runs.
            for (int k = i + 1; k < tasks.size() ; k++) {
                Task t = tasks.get(k);
                if (isSiblingOf(moved,t)) {
                    if (applyChanges) {
                        swapPriorities(moved, t);
                        taskManager.updateTaskWithoutSave(moved);
                        taskManager.updateTaskWithoutSave(t);
                    }
                    if (t.equals(target)) {
                        taskManager.scheduleAllTasks();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
