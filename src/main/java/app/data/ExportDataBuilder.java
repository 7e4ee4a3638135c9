/*
 * Gathers every category, task and work hour from the DAOs and wraps each one in its export
 * counterpart, producing a single ExportData snapshot. build calls the three private converters.
 * Each converter reads its DAO's full list and maps it one to one, so every output list has the
 * same size and order as its source.
 */
package app.data;

import app.db.CategoryDao;
import app.db.TaskDao;
import app.db.WorkHourDao;

import java.util.ArrayList;
import java.util.List;

import my.planner.export.model.ExportData;
import my.planner.export.model.TaskCategoryExp;
import my.planner.export.model.TaskExp;
import my.planner.export.model.WorkHourExp;
import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.WorkHour;

public class ExportDataBuilder {

	private WorkHourDao hours;
	private CategoryDao categories;
	private TaskDao tasks;

	public ExportDataBuilder(WorkHourDao hours, CategoryDao categories, TaskDao tasks) {
		super();
		this.hours = hours;
		this.categories = categories;
		this.tasks = tasks;
	}
	
	private List exportCategories() {
		List data = categories.getAll();
		List exp = new ArrayList(data.size());
		for (Object cat : data) {
			exp.add(new TaskCategoryExp((Category) cat));
		}
		return exp;
	}

	private List exportHours() {
		List data = hours.getAll();
		List exp = new ArrayList(data.size());
		for (Object hr : data) {
			exp.add(new WorkHourExp((WorkHour) hr));
		}
		return exp;
	}
	
	/**
	 * TaskDao.getAll loads and caches the whole task table on first use and returns a copy of its
	 * hash-map values, so task order follows the map rather than the table.
	 */
	private List exportTasks() {
		List data = tasks.getAll();
		List exp = new ArrayList(data.size());
		for (Object task : data) {
			exp.add(new TaskExp((Task) task));
		}
		return exp;
	}
	
	public ExportData build() {
		ExportData ex = new ExportData();
		
		ex.setTaskCategories(exportCategories());
		ex.setTasks(exportTasks());
		ex.setHours(exportHours());
		
		return ex;
	}

}
