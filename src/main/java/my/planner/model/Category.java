package my.planner.model;

import app.util.ObjectHelper;
import app.util.Preconditions;

import my.planner.model.base.Entity;

public class Category extends Entity {

	/**
	 * Stands for every category in the chart filters; it is never stored.
	 */
	public static final Category GENERIC_CATEGORY = new Category("all");

	private String name;
	private String description;

	public Category() {
	}

	public Category(String name) {
		this.name = name;
	}

	public Category(Category.Id id) {
		setId((Id) Preconditions.checkNotNull(id));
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

	/**
	 * Equal when both the id and the name are, so an unsaved category (no id) matches by name.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Category)) {
			return false;
		}
		Category other = (Category) o;
		return ObjectHelper.equal(getId(), other.getId()) && ObjectHelper.equal(name, other.name);
	}

	@Override
	public int hashCode() {
		return ObjectHelper.hash(getId(), name);
	}

	/**
	 * The name, as a spinner shows it.
	 */
	@Override
	public String toString() {
		return name;
	}

	public static class Id extends Entity.Id {
		public Id(long value) {
			super(value);
		}
	}
}
