/*
 * Assigns planned start and end dates by simulating work day by day from the moment the scheduler
 * was created. setTasks must run first, because it sorts the list that the executions, the lazily
 * built estimator and the workload calculator all read. Each day gets a minute budget, and a batch
 * taken from the front of the shared pending list spends it. Dates propagate up the parent chain
 * as tasks start and finish.
 */
package schedule;

import tasks.order.TaskSorter;

import stats.ChartDataSource;
import stats.WorkloadCalculator;

import time.MinuteSpan;
import time.Moment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.model.plan.TaskExecution;

/**
 * Calculates the planned start and end dates for a list of tasks based on various factors
 */
public class Scheduler {

    private List<Task> tasks;
    private List<TaskExecution> pendingExecutions;
    private ChartDataSource estimator;
    private WorkloadCalculator workloadCalculator;
    private boolean verbose = false;
    private Moment now = new Moment();

    /**
     * Returns whether there are no tasks created in the last 4 days
     *
     * @return Whether there are no tasks created in the last 4 days
     */
    private boolean hasNoRecentCreations() {
        Moment limit = now.minusDays(4);
        for (Task t : tasks) {
            if (t.getCreationDate() != null) {
                if (t.getCreationDate().isAfter(limit)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Overwrites the end date of the task and of every ancestor; since simulated days only
     * advance, an ancestor keeps the latest finish among its descendants.
     */
    private void propagateEndDate(Task task, Moment endTime) {
        task.setPlannedEndDate(endTime);
        do {
            task = task.getParent();
            if (task != null) {
                task.setPlannedEndDate(endTime);
            }
        } while (task != null);
    }

    /**
     * Complex tasks get no execution; they are dated only through propagation from their
     * descendants.
     */
    private void createExecutions() {
        pendingExecutions = new LinkedList<TaskExecution>();
        for (Task task : tasks) {
            if (task.isComplexTask()) {
                continue;
            }
            if (task.getState() == TaskState.Open || task.getState() == TaskState.Pending) {
                pendingExecutions.add(new TaskExecution(task));
            }
        }
    }

    /**
     * Returns the minutes spent, which schedule() subtracts from the day's budget. Example: 90
     * minutes to do with a cap of 60 uses 60 and leaves 30; the next day uses 30, reaches zero,
     * ends the task at 23:59:59 and drops the execution.
     */
    private int executeFor(TaskExecution execution, Moment date, int maxMinutes) {
        int numMinutes = Math.min(execution.getTodo(), maxMinutes);
        if (verbose) System.out.println("E " + date + " Executing " + execution.getTask().getName() + " for " + (numMinutes / 60d) + " hr");
        if (execution.getTask().getPlannedStartDate() == null) {
            propagateStartDate(execution.getTask(), date);
        }
        execution.setTodo(execution.getTodo() - numMinutes);
        if (execution.getTodo() <= 0) {
            propagateEndDate(execution.getTask(), date.withTime(23, 59, 59, 0));
            removeExecution(execution);
        }
        return numMinutes;
    }

    /**
     * Takes the estimator's max ratio for the weekday, floors it at 0.5 and doubles it when the
     * flag is set; a null category gets 0.5 undoubled. Example: ratio 0.3 becomes 0.5, then 1.0,
     * which the caller turns into 60 minutes.
     */
    private double categoryWeight(Category category, int dayOfWeek, boolean isFirstWeek) {
        if (category == null) return 0.5;
        double weight = this.getEstimator().maxRatio(category, dayOfWeek);
        if (weight < 0.5) weight = 0.5;
        return isFirstWeek ? weight * 2 : weight;
    }

    /**
     * Uses the generic max ratio, floored at one hour when nothing was created recently and at
     * half an hour otherwise; ratio 0.8 with no recent creations gives 60.
     */
    private int maxMinutes(int dayOfWeek, boolean noRecentCreations) {
        double min = noRecentCreations ? 1d : 0.5;
        double maxUserRatio = this.getEstimator().maxRatio(Category.GENERIC_CATEGORY, dayOfWeek);
        double weight = Math.max(min, maxUserRatio);
        return (int) (weight * 60);
    }

    /**
     * Floored at 0.5 hours, so the result is at least 30; the flag is not read.
     */
    private int minMinutes(int dayOfWeek, boolean noRecentCreations) {
        double min = 0.5;
        double minUserRatio = this.getEstimator().minRatio(Category.GENERIC_CATEGORY, dayOfWeek);
        double weight = Math.max(min, minUserRatio);
        return (int) (weight * 60);
    }

    /**
     * Builds a separate list so finished executions can leave the pending list while the batch is
     * iterated; adding continues while the size is at most 5, so a batch holds up to six.
     */
    private List<TaskExecution> nextBatch(Moment date) {
        List<TaskExecution> result = new ArrayList<TaskExecution>();
        int maxTasks = 5;
        for (TaskExecution exc : pendingExecutions) {
            if (result.size() <= maxTasks) {
                result.add(exc);
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Returns 2 when any task was created in the 13 days before now, otherwise 1.
     */
    private int creationFactor(List<Task> tasks) {
        Moment limit = now.minusDays(13);
        for (Task t : tasks) {
            if (t.getCreationDate() != null) {
                if (t.getCreationDate().isAfter(limit)) {
                    return 2;
                }
            }
        }
        return 1;
    }

    /**
     * Fills only ancestors that still have no start, so a parent keeps the first day on which any
     * descendant started.
     */
    private void propagateStartDate(Task task, Moment startTime) {
        task.setPlannedStartDate(startTime);
        do {
            task = task.getParent();
            if (task != null && task.getPlannedStartDate() == null) {
                task.setPlannedStartDate(startTime);
            }
        } while (task != null);
    }

    private void removeExecution(TaskExecution execution) {
        pendingExecutions.remove(execution);
    }

    private void finishIfDone(TaskExecution execution, Moment time) {
        if (execution.getTodo() <= 0) {
            if (execution.getTask().getPlannedStartDate() == null) {
                propagateStartDate(execution.getTask(), time);
            }
            propagateEndDate(execution.getTask(), time.withTime(23, 59, 59, 0));
            removeExecution(execution);
        }
    }

    public void schedule() {
        boolean noRecentCreations = hasNoRecentCreations();
        createExecutions();

        // Day by day
        // 1. See how many hours we have
        // 2. Execute tasks until no hours remain
        // 3. Check if there are completed tasks - remove
        Moment firstDay = this.now.atStartOfDay();
        // The only exit is the empty-list check at the end of an iteration, so with no executions
        // exactly one day is simulated.
        for (Moment date = this.now.atStartOfDay(); true; date = date.plusDays(1)) {
            int dayOfWeek = date.getDayOfWeek();

            // Calculate available time
            int numMinutes = Math.min(
                    maxMinutes(dayOfWeek, noRecentCreations),
                    2 * minMinutes(dayOfWeek, noRecentCreations));
            // Example: a max of 60 and a min of 30 give 60; on the first day at 22:00, the 120
            // minutes left until midnight keep it at 60, while at 23:30 only 30 remain.
            boolean isFirstDay = firstDay.equals(date);
            if (isFirstDay) {
                // Take remaining hours from today into account
                numMinutes = Math.min(numMinutes, MinuteSpan.between(this.now, date.plusDays(1)).getMinutes());
            }
            if (verbose) System.out.println("Max available on " + date.toString() + "is " + numMinutes);
            // Loop through each day, and choose a set of up to 6 tasks
            List<TaskExecution> currentBatch = nextBatch(date);

            // Remove already complete tasks
            for (TaskExecution t : currentBatch) {
                // Executions with nothing left to do are dated here without spending the day's
                // budget.
                finishIfDone(t, date);
            }

            // Execute tasks
            for (TaskExecution execution : currentBatch) {
                Task task = execution.getTask();
                Category category = task.getCategory();
                // The recency flag fills the doubling parameter, so weights are doubled on every
                // day when nothing was created recently.
                double categoryWeight = this.categoryWeight(category, dayOfWeek, noRecentCreations);
                int categoryMinutes = (int) (categoryWeight * 60);
                boolean isToday = date.equals(firstDay);
                if (isToday) {
                    // Take already planned tasks into account
                    double hoursPlanned = this.getWorkloadCalculator().plannedDuration(category, date.toDate()).getHours();
                    // Deducts the hours already planned for this category today; 60 minutes minus
                    // 0.75 hours leaves 15, and a result of zero or less skips the task.
                    categoryMinutes = (int) (categoryMinutes - hoursPlanned * 60);
                    if (categoryMinutes <= 0) {
                        continue;
                    }
                }
                // Capped both by the category allowance and by what is left of the day.
                numMinutes -= executeFor(execution, date, Math.min(categoryMinutes, numMinutes));
                if (numMinutes <= 0) {
                    break;
                }
            }
            if (pendingExecutions.size() == 0) {
                break;
            }
        }
    }

    /**
     * Built once from the current list and the creation factor, then reused.
     */
    public ChartDataSource getEstimator() {
        if (estimator == null) {
            estimator = new ChartDataSource();
            estimator.setTasks(this.tasks);
            estimator.setCreationFactor(this.creationFactor(tasks));
        }
        return estimator;
    }

    public WorkloadCalculator getWorkloadCalculator() {
        if (workloadCalculator == null) {
            workloadCalculator = new WorkloadCalculator();
            workloadCalculator.loadTasks(this.tasks);
        }
        return workloadCalculator;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
        new TaskSorter().sortTasks(tasks);
    }

}
