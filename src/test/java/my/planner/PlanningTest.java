/*
 * Tests the planner's scheduling, ordering, drag reordering and list display. Tasks and work hours
 * are stored through the support helpers, with hours dated relative to today. They are read back
 * through filterTasks with an empty filter list or through the main screen. Planned days are
 * compared as offsets from today's LocalDate, so the outcome does not depend on the day the tests
 * run.
 */
package my.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.planner.core.TaskFilter;
import app.planner.core.TaskReorderer;
import dates.DateRange;
import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.model.WorkHour;
import my.planner.ui.MainActivity;
import my.planner.ui.TaskViewActivity;
import my.planner.ui.components.ProgressView;
import time.Moment;

@RunWith(RobolectricTestRunner.class)
public class PlanningTest extends AppTestSupport {

    /**
     * An empty filter list; the tests use it to get every task, the closed "Old" task included.
     */
    private static final List<TaskFilter> ALL = Collections.emptyList();

    /**
     * Tasks without a category get 30 minutes each a day, and today's 30 are used up by the
     * work reported today. A day has 30 minutes (the floors) on a weekday without history, 90
     * on yesterday's weekday (225 minutes: most 3.75 h a day, least 0.375 h, both doubled for
     * new tasks: min(450, 2 * 45)) and 60 on today's (min(2 * 0.5 * 60, 2 * 30)).
     */
    @Test
    public void plansLeavesDayByDayWithinDailyMinutesAndParentSpansThem() {
        Task old = storeTask("Old", null, null, 60);
        report(old, 0, 30);
        report(old, 1, 225);
        // Closed after its history is recorded, so Old only feeds the daily figures and is itself
        // never planned, as checked below.
        old.setState(TaskState.Closed);
        manager().updateTask(old);
        // The parent has no estimate of its own; its span comes only from A and B.
        Task parent = storeTask("Parent", null, null, 0);
        storeTask("A", parent, null, 60);
        storeTask("B", parent, null, 120);
        storeTask("C", null, null, 30);
        storeTask("D", null, null, 30);
        storeTask("E", null, null, 30);

        List<Task> list = manager().filterTasks(ALL);
        // Trace: day 0 has nothing left, days 1..5 have 30 each and day 6 has 90. A (60) takes
        // days 1-2, B (120) takes days 3-5 plus 30 of day 6, C and D take day 6's last 60, and E
        // moves to day 7.
        assertPlanned(find(list, "A"), 1, 2);
        assertPlanned(find(list, "B"), 3, 6);
        assertPlanned(find(list, "C"), 6, 6);
        assertPlanned(find(list, "D"), 6, 6);
        assertPlanned(find(list, "E"), 7, 7);
        assertPlanned(find(list, "Parent"), 1, 6);
        assertNull(find(list, "Old").getPlannedEndDate());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskViewActivity.class)
                .putExtra("selectedTask", parent.getId().getValue().toString());
        TaskViewActivity view = Robolectric.buildActivity(TaskViewActivity.class, intent).setup().get();
        // The task view shows the parent's planned end, day 6, in the long weekday pattern.
        assertEquals(DateTimeFormatter.ofPattern("EEEE, dd MMM yyyy").format(LocalDate.now().plusDays(6)),
                ((TextView) view.findViewById(R.id.task_view_date)).getText().toString());
    }

    /** Equal priorities fall back to the planned end: Early is done and ends today. */
    @Test
    public void sortsByPriorityThenPlannedEndWithSubTasksUnderTheirParent() {
        Task parent = storeTask("Parent", null, null, 0);
        Task late = storeTask("Late", null, null, 60);
        Task early = storeTask("Early", null, null, 30);
        storeTask("Sub", parent, null, 30);
        // Early reports 30 of its 30 minutes today, so it is done and its planned end is today,
        // before Late's.
        report(early, 0, 30);
        early.setPriority(late.getPriority());
        manager().updateTask(early);

        // Sub follows Parent directly; Early precedes Late only through the planned end, since
        // their priorities are now equal.
        assertEquals("[Parent, Sub, Early, Late]", names(manager().filterTasks(ALL)));
    }

    @Test
    public void droppedTaskTakesTheTargetsPlaceAmongSiblingsAndKeepsItAfterReload() {
        storeTask("A", null, null, 30);
        Task parent = storeTask("P", null, null, 0);
        storeTask("P1", parent, null, 30);
        storeTask("C", null, null, 30);
        List<Task> shown = manager().filterTasks(ALL);
        assertEquals("[A, P, P1, C]", names(shown));

        // Dropping C onto A returns true and puts C in A's place; P1 stays directly under P.
        assertTrue(new TaskReorderer(shown, manager()).move(find(shown, "C"), find(shown, "A"), true));
        // Reset before the next read, so the new order must come back from storage, not from the
        // objects in hand.
        manager().reset();
        assertEquals("[C, A, P, P1]", names(manager().filterTasks(ALL)));
        shown = manager().filterTasks(ALL);
        // Dropping a task onto itself returns false and leaves the stored order as it was.
        assertFalse(new TaskReorderer(shown, manager()).move(find(shown, "C"), find(shown, "C"), true));
        manager().reset();
        assertEquals("[C, A, P, P1]", names(manager().filterTasks(ALL)));

        // A task stored after the reorder goes to the end.
        storeTask("New", null, null, 30);
        assertEquals("[C, A, P, P1, New]", names(manager().filterTasks(ALL)));
    }

    @Test
    public void listHidesClosedTasksUntilShownAndRowsShowProgress() {
        Task parent = storeTask("Parent", null, null, 0);
        Task open = storeTask("Open", parent, null, 60);
        Task closed = storeTask("Closed", parent, null, 40);
        // Progress values: Open has 30 of 60 minutes (50), Closed has 40 of 40 (100, completed),
        // and Parent sums its children to 70 of 100 (70), still counting the hidden closed child.
        report(open, 1, 30);
        manager().updateTask(open);
        report(closed, 1, 40);
        closed.setState(TaskState.Closed);
        manager().updateTask(closed);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.task_list);
        // The closed child is hidden, so only two rows are laid out.
        assertEquals(2, list.getChildCount());
        assertProgress(list, 0, "Parent", 70, false);
        assertProgress(list, 1, "Open", 50, false);

        MenuItem showClosed = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_show_closed);
        activity.onOptionsItemSelected(showClosed);
        idle();
        assertEquals(3, list.getChildCount());
        assertProgress(list, 2, "Closed", 100, true);

        // Selecting the same item again hides closed tasks once more.
        activity.onOptionsItemSelected(showClosed);
        idle();
        assertEquals(2, list.getChildCount());
    }

    private static void report(Task task, int daysAgo, int minutes) {
        // Adds the hour to the object only; callers still call updateTask to store it.
        task.addHours(new WorkHour(task.getId(), new DateRange().before(daysAgo), minutes));
    }

    private static void assertPlanned(Task task, int startDay, int endDay) {
        // The task name is the assertion message, so a failure shows which task was planned
        // wrongly.
        assertEquals(task.getName(), LocalDate.now().plusDays(startDay), day(task.getPlannedStartDate()));
        assertEquals(task.getName(), LocalDate.now().plusDays(endDay), day(task.getPlannedEndDate()));
    }

    private static LocalDate day(Moment moment) {
        // Null is passed through, so a task without a plan compares as null.
        return moment == null ? null : moment.toLocalDateTime().toLocalDate();
    }

    private static void assertProgress(RecyclerView list, int row, String name, int progress, boolean completed) {
        assertEquals(name, ((TextView) list.getChildAt(row).findViewById(R.id.task_name)).getText().toString());
        ProgressView view = list.getChildAt(row).findViewById(R.id.task_progress);
        assertEquals(name, progress, view.getProgress());
        assertEquals(name, completed, view.isCompleted());
    }

    private static Task find(List<Task> tasks, String name) {
        for (Task task : tasks) {
            if (name.equals(task.getName())) {
                return task;
            }
        }
        // Lists all tasks in the error to make a missing name easy to diagnose.
        throw new AssertionError("no task " + name + " in " + tasks);
    }

    private static String names(List<Task> tasks) {
        List<String> names = new ArrayList<String>();
        for (Task task : tasks) {
            names.add(task.getName());
        }
        return names.toString();
    }
}
