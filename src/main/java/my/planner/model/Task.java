package my.planner.model;

import app.util.ObjectHelper;
import app.util.Preconditions;

import time.Moment;

import java.util.ArrayList;
import java.util.List;

import my.planner.model.base.Entity;

/**
 * A task, possibly split into sub-tasks. Estimates and work are in minutes.
 */
public class Task extends Entity {

	/**
	 * Last priority given to a new task. Seeded with the time in seconds, which fits the int that
	 * TaskDao reads back, so tasks created later, also after a restart, sort after earlier ones.
	 */
	private static long lastPriority;

	/**
	 * A task read from the database is given its priority before anyone asks for it.
	 */
	private static final long UNSET = Long.MIN_VALUE;

	private static synchronized long nextPriority() {
		lastPriority = Math.max(lastPriority + 1, System.currentTimeMillis() / 1000);
		return lastPriority;
	}

	private String name;
	private String description;
	private Task parent;
	private Category category;
	private TaskState state = TaskState.Open;
	private long priority = UNSET;
	private int orginalEstimate;
	private int currentEstimate;
	private Moment creationDate = new Moment();
	private Moment closeDate;
	private Moment plannedStartDate;
	private Moment plannedEndDate;
	private List<WorkHour> hours = new ArrayList<WorkHour>();
	private List<Task> subtasks = new ArrayList<Task>();

	public Task() {
	}

	public Task(Task.Id id) {
		setId((Id) Preconditions.checkNotNull(id));
	}

	@Override
	public Task.Id getId() {
		return (Task.Id) super.getId();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Task getParent() {
		return parent;
	}

	public void setParent(Task parent) {
		this.parent = parent;
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public TaskState getState() {
		return state;
	}

	/**
	 * Closing a task that was not closed stamps its close date with now.
	 */
	public void setState(TaskState state) {
		if (state == TaskState.Closed && this.state != TaskState.Closed) {
			closeDate = new Moment();
		}
		this.state = state;
	}

	/**
	 * A new task takes the next priority when first asked, so it sorts after the tasks before it.
	 */
	public long getPriority() {
		if (priority == UNSET) {
			priority = nextPriority();
		}
		return priority;
	}

	public void setPriority(long priority) {
		this.priority = priority;
	}

	public int getOrginalEstimate() {
		return orginalEstimate;
	}

	public void setOrginalEstimate(int orginalEstimate) {
		this.orginalEstimate = orginalEstimate;
	}

	public int getCurrentEstimate() {
		return currentEstimate;
	}

	public void setCurrentEstimate(int currentEstimate) {
		this.currentEstimate = currentEstimate;
	}

	public Moment getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Moment creationDate) {
		this.creationDate = creationDate;
	}

	public Moment getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Moment closeDate) {
		this.closeDate = closeDate;
	}

	public Moment getPlannedStartDate() {
		return plannedStartDate;
	}

	public void setPlannedStartDate(Moment plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}

	public Moment getPlannedEndDate() {
		return plannedEndDate;
	}

	public void setPlannedEndDate(Moment plannedEndDate) {
		this.plannedEndDate = plannedEndDate;
	}

	/**
	 * The task's own list, never null: changes to it change the task.
	 */
	public List<WorkHour> getHours() {
		return hours;
	}

	public void setHours(List<WorkHour> hours) {
		this.hours = hours == null ? new ArrayList<WorkHour>() : hours;
	}

	public void addHours(WorkHour hour) {
		hours.add(hour);
	}

	public void removeHoours(WorkHour hour) {
		hours.remove(hour);
	}

	public List<Task> getSubtasks() {
		return subtasks;
	}

	public void addSubTask(Task task) {
		subtasks.add(task);
	}

	public boolean isComplexTask() {
		return !subtasks.isEmpty();
	}

	/**
	 * 0 for a top-level task, one more than its parent's below it.
	 */
	public int getLevel() {
		return parent == null ? 0 : parent.getLevel() + 1;
	}

	/**
	 * Minutes worked on the task and all its sub-tasks.
	 */
	public int getDone() {
		int done = 0;
		for (WorkHour hour : hours) {
			done += hour.getMinutes();
		}
		for (Task task : subtasks) {
			done += task.getDone();
		}
		return done;
	}

	/**
	 * Minutes left: what the current estimate has beyond the work done, or for a complex task the
	 * sum of its sub-tasks' minutes left.
	 */
	public int getToDo() {
		if (isComplexTask()) {
			int todo = 0;
			for (Task task : subtasks) {
				todo += task.getToDo();
			}
			return todo;
		}
		return Math.max(0, currentEstimate - getDone());
	}

	/**
	 * Sets the current estimate to the work done plus the given minutes left.
	 */
	public void setToDo(int todo) {
		currentEstimate = getDone() + todo;
	}

	/**
	 * Tasks with an id are equal when their ids are; a task without one is equal only to itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (getId() == null) {
			return this == o;
		}
		return o instanceof Task && getId().equals(((Task) o).getId());
	}

	@Override
	public int hashCode() {
		return getId() == null ? System.identityHashCode(this) : getId().hashCode();
	}

	@Override
	public String toString() {
		return ObjectHelper.toStringHelper(this).add("id", getId()).add("name", name).toString();
	}

	public static class Id extends Entity.Id {
		public Id(long value) {
			super(value);
		}
	}
}
