package my.planner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import app.data.DataManager;
import app.planner.core.TaskManager;
import my.planner.model.Category;
import my.planner.model.Task;

/**
 * Each test gets a fresh database: the app's singletons keep the first context they see.
 */
public abstract class AppTestSupport {

    @Before
    public void freshDatabase() throws Exception {
        // Both singletons are cleared, so the next getInstance builds them on the current test's
        // application and database.
        DataManager.instance = null;
        // The field is written through reflection; setAccessible allows it whatever its access.
        Field instance = TaskManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected TaskManager manager() {
        return TaskManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores a task as the editor does, and returns it. */
    protected Task storeTask(String name, Task parent, Category category, int estimate) {
        Task task = new Task();
        task.setName(name);
        task.setParent(parent);
        task.setCategory(category);
        task.setOrginalEstimate(estimate);
        // A new task starts with its current estimate equal to the original.
        task.setCurrentEstimate(estimate);
        manager().updateTask(task);
        return task;
    }

    protected static void idle() {
        // Runs the messages posted to the main looper, so posted UI work has happened before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
