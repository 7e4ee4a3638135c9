/*
 * Maps Category entities to and from rows of the category table for the generic DAO base.
 * readEntity builds a Category from the current cursor row, toValues turns one back into column
 * values, and createId wraps raw row ids for the base class.
 */
package app.db;

import app.storage.AbstractDao;
import app.storage.EntityTable;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Map;

import my.planner.model.Category;
import my.planner.model.base.Entity;

public class CategoryDao extends AbstractDao {

	public CategoryDao(DatabaseHolder helper, EntityTable table) {
		super(helper, table);
	}
	
	@Override
	protected ContentValues toContentValues(Entity item) {
		return toValues((Category) item);
	}

	@Override
	protected Category.Id createId(long id) {
		return new Category.Id(id);
	}

	@Override
	protected Category readEntity(Cursor c, Map cache) {
		Category cat = new Category();
		cat.setId(new Category.Id(c.getInt(c.getColumnIndex("_id"))));
		cat.setName(c.getString(c.getColumnIndex("name")));
		cat.setDescription(c.getString(c.getColumnIndex("descr")));
		return cat;
	}

	protected ContentValues toValues(Category item) {
		ContentValues values = new ContentValues();
		// A category without an id leaves _id out, so the database assigns one; a category that
		// has an id writes it back into _id.
		if (item.getId() != null) {
			values.put("_id", item.getId().getValue());
		}
		values.put("name", item.getName());
		values.put("descr", item.getDescription());
		return values;
	}

}
