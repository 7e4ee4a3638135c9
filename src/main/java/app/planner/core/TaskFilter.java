/*
 * A predicate that TaskManager.filterTasks applies to each task. A task is kept only when every
 * filter matches it.
 */
package app.planner.core;

public interface TaskFilter {
    boolean matches(Object item);
}
