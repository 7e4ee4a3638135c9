/*
 * Reorders a task list in place into depth-first order: level-0 tasks sorted by the comparator,
 * each followed by its subtasks, which are recursively sorted the same way. Roots are gathered
 * before the list is cleared and refilled, and only roots and tasks reachable through getSubtasks
 * are put back.
 */
package tasks.order;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import my.planner.model.Task;

/**
 * Allows a list of tasks to be sorted according to priority and planned end date. Handles task hierarchy.
 */
public class TaskSorter {

    private List<Task> sortedTasks;
    private List<Task> pendingRoots = new LinkedList<Task>();

    private Comparator<Task> comparator = new Comparator<Task>() {

        // A lower priority value comes first; at equal priority a dated task precedes an undated
        // one, and two dated tasks are ordered by compareWith on their end dates.
        public int compareTasks(Task t1, Task t2) {
            if (t1.getPriority() < t2.getPriority()) {
                return -1;
            }
            if (t1.getPriority() > t2.getPriority()) {
                return 1;
            }
            if (t1.getPlannedEndDate() == null) {
                // Two tasks without an end date count as equal
                return t2.getPlannedEndDate() == null ? 0 : 1;
            }
            if (t2.getPlannedEndDate() == null) {
                return -1;
            }
            return t1.getPlannedEndDate().compareWith(t2.getPlannedEndDate());
        }

        @Override
        public int compare(Task t1, Task t2) {
            return compareTasks(t1, t2);
        }
    };

    private Task pollNext() {
        return pendingRoots.remove(0);
    }

    public void addSubtasks(Task parent) {
        List<Task> subtasks = parent.getSubtasks();
        Collections.sort(subtasks, comparator);
        for (Task current : subtasks) {
            sortedTasks.add(current);
            addSubtasks(current);
        }
    }

    public void sortTasks(List<Task> tasks) {
        this.sortedTasks = tasks;
        for (Task task : tasks) {
            if (task.getLevel() == 0) {
                pendingRoots.add(task);
            }
        }
        // Clearing is safe only because the roots were already copied out; sortedTasks is this
        // same list, so addSubtasks appends to it.
        tasks.clear();
        Collections.sort(pendingRoots, comparator);
        while (!pendingRoots.isEmpty()) {
            Task next = pollNext();
            tasks.add(next);
            addSubtasks(next);
        }
    }

}
