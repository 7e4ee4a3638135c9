package my.planner.model;

import dates.DateRange;

import my.planner.model.base.Entity;

/**
 * Minutes of work reported on a task for one day.
 */
public class WorkHour extends Entity {

	private Task.Id parentId;
	private DateRange date;
	private int minutes;

	public WorkHour() {
	}

	public WorkHour(Task.Id parentId, DateRange date, int minutes) {
		this.parentId = parentId;
		this.date = date;
		this.minutes = minutes;
	}

	public Task.Id getParentId() {
		return parentId;
	}

	public void setParentId(Task.Id parentId) {
		this.parentId = parentId;
	}

	public DateRange getDate() {
		return date;
	}

	public void setDate(DateRange date) {
		this.date = date;
	}

	public int getMinutes() {
		return minutes;
	}

	public void setEffortMinutes(int minutes) {
		this.minutes = minutes;
	}

	public static class Id extends Entity.Id {
		public Id(long value) {
			super(value);
		}
	}
}
