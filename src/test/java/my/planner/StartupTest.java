/*
 * Stores a parent task and a sub-task, opens the launcher screen and checks that the sub-task is
 * listed second and indented more than its parent. It then clicks the sub-task's row and checks
 * that the task view is started with the sub-task's id as a string extra.
 */
package my.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import my.planner.model.Task;
import my.planner.ui.MainActivity;
import my.planner.ui.TaskViewActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTestSupport {

    @Test
    public void launcherListsSubTaskUnderItsParentAndOpensIt() {
        Task parent = storeTask("Parent", null, null, 60);
        Task child = storeTask("Child", parent, null, 30);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so that any posted loading of the list has run before rows are counted.
        idle();
        RecyclerView list = activity.findViewById(R.id.task_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Parent", name(list, 0));
        assertEquals("Child", name(list, 1));
        // Indentation is measured as the row's start padding.
        assertTrue(list.getChildAt(1).getPaddingStart() > list.getChildAt(0).getPaddingStart());

        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskViewActivity.class.getName(), started.getComponent().getClassName());
        // The id goes under the "selectedTask" key as the string form of its value, the same form
        // the other tests use to open the task view.
        assertEquals(child.getId().getValue().toString(), started.getStringExtra("selectedTask"));
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.task_name)).getText().toString();
    }
}
