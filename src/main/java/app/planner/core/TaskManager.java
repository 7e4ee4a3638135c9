/*
 * Lazily created single entry point for tasks, categories and work hours, built on DataManager's
 * three DAOs. Callers read, filter, update, delete, export and import through it. updateTask,
 * removeTask and scheduleAllTasks rerun the Scheduler over all tasks. filterTasks schedules only
 * on its first use, then sorts the list on every call. reset clears the task cache and makes the
 * next filterTasks schedule again.
 */
package app.planner.core;

import app.db.WorkHourDao;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import data.DataImporter;
import app.data.DataManager;
import app.data.ExportDataBuilder;
import app.db.CategoryDao;
import app.db.TaskDao;
import schedule.Scheduler;
import tasks.order.TaskSorter;
import my.planner.R;
import my.planner.export.model.ExportData;
import my.planner.export.model.TaskCategoryExp;
import my.planner.export.model.TaskExp;
import my.planner.export.model.WorkHourExp;
import my.planner.model.Category;
import my.planner.model.Task;

public class TaskManager  {

    private CategoryDao categoryRepository;
    private TaskDao taskRepository;
    private WorkHourDao workHourRepository;

    /**
     * Set by the first loadSortedTasks call. Only reset sets it back to false.
     */
    private boolean listInitialized = false;
    /**
     * Kept from the first getInstance call and used for string lookups. Contexts passed to later
     * calls are ignored.
     */
    private Context context;
    private static TaskManager instance = null;

    private TaskManager(Context context, TaskDao taskDao, CategoryDao categoryDao, WorkHourDao workHourDao) {
        this.context = context;
        this.taskRepository = taskDao;
        this.categoryRepository = categoryDao;
        this.workHourRepository = workHourDao;
    }

    public List<Task> getTasks() {
        return this.taskRepository.getAll();
    }

    public Task getTask(Task.Id id) {
        return this.taskRepository.getById(id);
    }

    public Category getUncategorized() {
        // Returns a new, unsaved category on every call, named from the localized string.
        return new Category(context.getString(R.string.uncategorized));
    }

    public void addCategory(Category categ) {
        this.categoryRepository.insert(categ);
    }

    private void addDefaultCategories() {
        Category lead = new Category(context.getString(R.string.leading));
        Category goal = new Category(context.getString(R.string.reaching_goals));
        Category regular = new Category(context.getString(R.string.regular));
        categoryRepository.insert(lead);
        categoryRepository.insert(goal);
        categoryRepository.insert(regular);
    }

    /**
     * On an empty category table, inserts three default categories and reads again. The first call
     * against a fresh database therefore writes to it.
     */
    public List<Category> getCategories() {
        List<Category> categories = this.categoryRepository.getAll();
        if (categories.isEmpty()) {
            this.addDefaultCategories();
            categories = this.categoryRepository.getAll();
        }
        return categories;
    }

    private boolean matchesAllFilters(Task task, List<TaskFilter> filters) {
        // An empty filter list matches every task.
        for (TaskFilter filter : filters) {
            if (!filter.matches(task)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result keeps the sorted order, and the filters see tasks after scheduling and sorting.
     */
    public List<Task> filterTasks(List<TaskFilter> filters) {
        List<Task> filteredTasks = new ArrayList();
        List<Task> tasks = this.loadSortedTasks();
        for (Task task : tasks) {
            if (matchesAllFilters(task,filters)) {
                filteredTasks.add(task);
            }
        }
        return filteredTasks;
    }

    private void scheduleTasks(List<Task> tasks) {
        Scheduler sch = new Scheduler();
        sch.setTasks(tasks);
        sch.schedule();
    }

    private List<Task> loadSortedTasks() {
        List<Task> tasks = this.getTasks();

        // The flag is set before scheduling, so a Scheduler exception is not retried until reset
        // is called.
        if (!listInitialized) {
            listInitialized = true;
            scheduleTasks(tasks);
        }

        TaskSorter sorter = new TaskSorter();
        // The list passed to sortTasks is the one returned, and sortTasks's own result is not
        // used.
        sorter.sortTasks(tasks);

        return tasks;
    }

    public void scheduleAllTasks() {

        List<Task> tasks = this.getTasks();
        scheduleTasks(tasks);
    }

    public void removeTask(Task task) {
        // Deletes the task with deleteTree, then reschedules the remaining tasks.
        this.taskRepository.deleteTree(task);
        this.scheduleAllTasks();
    }

    /**
     * Stores the task without rescheduling. TaskReorderer calls this for each swap and schedules
     * once at the end.
     */
    public void updateTaskWithoutSave(Task task) {
        this.taskRepository.update(task);
    }

    public void reset() {
        this.taskRepository.clearCache();
        this.listInitialized = false;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    static public synchronized TaskManager getInstance(Context context) {
        if (TaskManager.instance == null) {
            DataManager dm = DataManager.getInstance(context);
            TaskManager.instance = new TaskManager(context,dm.getTasks(),dm.getCategories(), dm.getHours());
        }
        return TaskManager.instance;
    }

    public ExportDataBuilder createExporter() {
        return new ExportDataBuilder(this.workHourRepository,this.categoryRepository,this.taskRepository);
    }

    public DataImporter createImporter() {
        // Categories are saved first, then tasks, then work hours. Categories go through save,
        // while tasks and hours go through insert. No rescheduling follows the import.
        return new DataImporter(){
            @Override
            public void importData(ExportData data) {
                for (TaskCategoryExp cc : data.getTaskCategories()) {
                    TaskManager.this.categoryRepository.save(cc.toCategory());
                }
                for (TaskExp t : data.getTasks()) {
                    TaskManager.this.taskRepository.insert(t.toTask());
                }

                for (WorkHourExp wh : data.getHours()) {
                    TaskManager.this.workHourRepository.insert(wh.toWorkHour());
                }

            }
        };
    }

    /**
     * Unlike updateTaskWithoutSave, this reruns the Scheduler over all tasks after storing.
     */
    public void updateTask(Task task) {
        this.taskRepository.update(task);
        this.scheduleAllTasks();
    }
}
