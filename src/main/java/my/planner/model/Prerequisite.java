package my.planner.model;

import my.planner.model.base.Entity;

/**
 * States that the parent task needs the prerequisite task done first.
 */
public class Prerequisite extends Entity {

	private Task.Id prerequisiteTask;
	private Task.Id parentId;

	public Task.Id getPrerequisiteTask() {
		return prerequisiteTask;
	}

	public void setPrerequisiteTask(Task.Id prerequisiteTask) {
		this.prerequisiteTask = prerequisiteTask;
	}

	public Task.Id getParentId() {
		return parentId;
	}

	public void setParentId(Task.Id parentId) {
		this.parentId = parentId;
	}

	public static class Id extends Entity.Id {
		public Id(long value) {
			super(value);
		}
	}
}
