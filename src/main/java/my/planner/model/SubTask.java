package my.planner.model;

import my.planner.model.base.Entity;

/**
 * A task row seen as a child of its parent; its id is the task's id.
 */
public class SubTask extends Entity {

	private Task.Id parentId;

	public Task.Id getParentId() {
		return parentId;
	}

	public void setParentId(Task.Id parentId) {
		this.parentId = parentId;
	}
}
