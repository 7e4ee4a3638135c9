/*
 * Exercises the main screen's export and import menu actions under Robolectric. Each test stores
 * data through the shared support helpers and picks the menu item. It then answers the document
 * picker that opens with a temporary file and waits for the toast that reports the outcome. Export
 * is checked by parsing the written JSON with Gson. Import is checked by wiping the database,
 * importing the file again and comparing a text description of the tasks and categories with the
 * one taken before export. A last case feeds a huge file and a truncated one, expecting failure
 * with nothing stored.
 */
package my.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.DataManager;
import app.db.DatabaseHelper;
import dates.DateRange;
import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.model.WorkHour;
import my.planner.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExportImportTest extends AppTestSupport {

    /**
     * Gives each test its own temporary files and deletes them after the test, so an export file
     * never carries over into another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Stores two categories' tasks, a closed sub-task and two work hours. */
    private void storeData() {
        // Uses the manager's existing categories, so at least two must already exist; the export
        // below counts three categories in the file although this method adds none.
        List<Category> categories = manager().getCategories();
        Task parent = storeTask("Parent", null, categories.get(0), 120);
        Task child = storeTask("Child", parent, categories.get(1), 60);
        // State and both hours are set on the object in hand and written by the single updateTask
        // call at the end; the two hours of 90 and 30 minutes become the two entries of the
        // exported "hours" array.
        child.setState(TaskState.Closed);
        child.addHours(new WorkHour(child.getId(), new DateRange(2024, 6, 3), 90));
        child.addHours(new WorkHour(child.getId(), new DateRange(2024, 6, 4), 30));
        manager().updateTask(child);
    }

    /** Picks the menu item, answers its document picker with the file, and waits for the toast. */
    private String runFromMenu(MainActivity activity, int item, File file) throws Exception {
        // Clears any earlier toast; otherwise a toast from a previous run would end the wait below
        // at once.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(item);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // Hands back the file's Uri as the data of a successful result, the same shape a document
        // picker returns.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The toast may appear only after later work, so this polls up to 500 times with 10 ms
        // sleeps (about 5 seconds), idling the main looper each round so posted work can run; if
        // no toast comes, null is returned and the caller's assertEquals fails.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Builds one line per task from id, name, parent id or "-", category name, original and
     * current estimate, priority, state, creation and close dates, hour count and done time;
     * comparing these strings before and after a round trip checks that ids and parent links
     * survive, not just names.
     */
    private static String describe(List<Task> tasks) {
        List<String> lines = new ArrayList<String>();
        for (Task t : tasks) {
            lines.add(t.getId().getValue() + " " + t.getName() + " " + (t.getParent() == null ? "-" : t.getParent().getId().getValue())
                    + " " + t.getCategory().getName() + " " + t.getOrginalEstimate() + "/" + t.getCurrentEstimate()
                    + " " + t.getPriority() + " " + t.getState() + " " + t.getCreationDate() + " " + t.getCloseDate()
                    + " " + t.getHours().size() + " " + t.getDone());
        }
        return lines.toString();
    }

    @Test
    public void exportWritesEveryCategoryTaskAndHourAsJson() throws Exception {
        storeData();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File file = folder.newFile("export.json");

        // "Done" is the toast text for a successful run.
        assertEquals("Done", runFromMenu(activity, R.id.menu_export, file));
        JsonObject json = JsonParser.parseReader(new FileReader(file)).getAsJsonObject();
        assertEquals(3, json.getAsJsonArray("taskCategories").size());
        assertEquals(2, json.getAsJsonArray("tasks").size());
        assertEquals(2, json.getAsJsonArray("hours").size());
        // The test does not rely on the order of the two tasks in the array, so it takes whichever
        // entry is named "Child".
        JsonObject child = json.getAsJsonArray("tasks").get(1).getAsJsonObject();
        if (!child.get("name").getAsString().equals("Child")) {
            child = json.getAsJsonArray("tasks").get(0).getAsJsonObject();
        }
        assertEquals("Closed", child.get("state").getAsString());
        // The parent link is written as a numeric id, which must be positive.
        assertTrue(child.get("parentId").getAsLong() > 0);
        assertTrue(child.has("closeDate"));
    }

    @Test
    public void importOnAnEmptyDatabaseGivesTheSameDataAndListsIt() throws Exception {
        storeData();
        // The snapshot is taken before export so it can be compared with what import later
        // rebuilds.
        String before = describe(manager().getTasks()) + manager().getCategories();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File file = folder.newFile("export.json");
        runFromMenu(activity, R.id.menu_export, file);

        Application app = RuntimeEnvironment.getApplication();
        // Deleting the database file and reopening a fresh one, then seeing an empty list, proves
        // that the data seen after import came from the file.
        app.deleteDatabase(DatabaseHelper.getDatabaseName(app));
        freshDatabase();
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = fresh.findViewById(R.id.task_list);
        assertEquals(0, list.getAdapter().getItemCount());

        assertEquals("Done", runFromMenu(fresh, R.id.menu_import, file));
        // Only one row shows after import because the child is closed and hidden; switching on
        // closed tasks brings the count to 2.
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(fresh).clickMenuItem(R.id.menu_show_closed);
        assertEquals(2, list.getAdapter().getItemCount());
        // The manager is reset before the comparison, so the description is built from what the
        // manager returns afterwards rather than from objects it held before.
        manager().reset();
        assertEquals(before, describe(manager().getTasks()) + manager().getCategories());
    }

    @Test
    public void importRefusesOversizedAndForeignFilesAndStoresNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File big = folder.newFile("big.json");
        try (FileWriter out = new FileWriter(big)) {
            // 2001 writes of 1000 spaces give 2,001,000 characters; the file holds nothing but
            // spaces, and this size is what the test expects the import to refuse.
            char[] spaces = new char[1000];
            java.util.Arrays.fill(spaces, ' ');
            for (int i = 0; i < 2001; i++) {
                out.write(spaces);
            }
        }
        File foreign = folder.newFile("notes.txt");
        try (FileWriter out = new FileWriter(foreign)) {
            // Looks like the start of an export but stops in the middle of a task object, and the
            // file does not have a .json name.
            out.write("{\"taskCategories\": [], \"tasks\": [{\"taskId\": 5, \"name\": \"x\"");
        }

        assertEquals("Failed", runFromMenu(activity, R.id.menu_import, big));
        assertEquals("Failed", runFromMenu(activity, R.id.menu_import, foreign));
        // Counted straight through DataManager: neither failed import may leave any task behind.
        assertEquals(0, DataManager.getInstance(activity).getTasks().getAll().size());
    }
}
