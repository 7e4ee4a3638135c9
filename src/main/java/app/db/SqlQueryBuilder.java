/*
 * Assembles SQL text by appending fragments in the exact order the methods are called. For
 * example, select().from().appendRaw("tasks").where() yields "SELECT * FROM tasks WHERE ".
 */
package app.db;

import java.util.HashMap;
import java.util.Map;

public class SqlQueryBuilder {

	private StringBuilder q = new StringBuilder();
	private Map params = new HashMap();

	/**
	 * Unlike appendRaw, this adds no trailing space, so the next fragment must bring its own
	 * separator.
	 */
	public SqlQueryBuilder appendCondition(String column, String operator,
			String value) {
		q.append(column)
			.append(" ")
			.append(operator)
			.append(" ")
			.append(value);
		return this;
	}

	public SqlQueryBuilder from() {
		q.append("FROM ");
		return this;
	}

	public String build() {
		return q.toString();
	}

	public SqlQueryBuilder select() {
		q.append("SELECT * ");
		return this;
	}

	public SqlQueryBuilder appendRaw(String text) {
		q.append(text).append(" ");
		return this;
	}

	public SqlQueryBuilder where() {
		q.append("WHERE ");
		return this;
	}

}
