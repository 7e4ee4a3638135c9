package app.storage;

public class CategoryTable extends EntityTable {

	public CategoryTable() {
		super("categories", "_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, descr TEXT");
	}

}
