package my.planner.model;

/**
 * Stored by name, so renaming a constant breaks old rows.
 */
public enum TaskState {
	Open, Pending, Closed, Postponed
}
