package app.storage;

import app.db.DatabaseHolder;
import app.db.SqlQueryBuilder;

import java.util.List;

import my.planner.model.Task;

/**
 * A DAO of rows that belong to a task.
 */
public abstract class AbstractChildDao extends AbstractDao {

	private final ChildTable table;

	protected AbstractChildDao(DatabaseHolder holder, ChildTable table) {
		super(holder, table);
		this.table = table;
	}

	public List getByParent(Task.Id parentId) {
		return query(new SqlQueryBuilder().select().from().appendRaw(table.getName())
				.where().appendCondition(table.getParentColumn(), "=", "?").build(),
				parentId.getValue().toString());
	}

}
