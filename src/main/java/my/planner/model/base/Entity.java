package my.planner.model.base;

import app.util.ObjectHelper;

/**
 * A stored object. It has no id until it is first saved; the DAO sets the id the database gives it.
 */
public abstract class Entity {

	private Id id;

	public Id getId() {
		return id;
	}

	public void setId(Id id) {
		this.id = id;
	}

	/**
	 * Row id of an entity. Ids of one type with the same value are equal, so they can be map keys.
	 */
	public static abstract class Id {

		private final Long value;

		protected Id(long value) {
			this.value = value;
		}

		public Long getValue() {
			return value;
		}

		@Override
		public boolean equals(Object o) {
			return o != null && o.getClass() == getClass() && ObjectHelper.equal(value, ((Id) o).value);
		}

		@Override
		public int hashCode() {
			return ObjectHelper.hash(value);
		}

		@Override
		public String toString() {
			return ObjectHelper.toStringHelper(this).add("value", value).toString();
		}
	}
}
