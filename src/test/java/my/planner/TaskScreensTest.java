/*
 * Drives the task screens from start to end under Robolectric, covering creating, editing,
 * category renaming, deleting, the task view's toggles, removal of an hour by swiping and
 * reporting time with the date picker. Screens are chained the way the app chains them: next takes
 * the intent a screen started and builds the named activity from it, so extras arrive as the app
 * set them. Dialogs are answered through the latest AlertDialog, spinner buttons get a raw
 * touch-down, and reflection reaches ItemTouchHelper's callback and the date picker's selector.
 * After saving, tests reset the manager before reading, and an @After check fails any test that
 * logged under the app's tag.
 */
package my.planner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.data.DataManager;
import dates.DateRange;
import formatting.DateFormats;
import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.model.WorkHour;
import my.planner.ui.EditTaskActivity;
import my.planner.ui.MainActivity;
import my.planner.ui.ReportTimeActivity;
import my.planner.ui.TaskHrsViewActivity;
import my.planner.ui.TaskViewActivity;
import my.planner.ui.components.HrsValueSpinner;
import spinner.CategorySpinnerItem;

@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest extends AppTestSupport {

    /** The screens catch their failures and report them to the log: none may be reported. */
    @After
    public void nothingReported() {
        // Compares the printed list with "[]", so any entry at all fails the test and shows up in
        // the message.
        assertEquals("[]", ShadowLog.getLogsForTag("Planner").toString());
    }

    @Test
    public void newTaskFromTheMenuIsStoredAndAnEmptyOneAsQuestionMarkUncategorized() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.menu_new_task);
        EditTaskActivity edit = next(main, EditTaskActivity.class);
        type(edit, R.id.edit_name, "Plan");
        HrsValueSpinner estimate = edit.findViewById(R.id.edit_estimate);
        // A new task's estimate starts at 120 minutes.
        assertEquals(120, estimate.getValue());
        press(estimate, R.id.hrs_spinner_plus);
        press(estimate, R.id.hrs_spinner_plus);
        // Two presses up and one down end at 150, the value stored below.
        press(estimate, R.id.hrs_spinner_minus);
        type(edit, R.id.edit_description, "weekly");
        // The second category, picked later by its name.
        Category goals = manager().getCategories().get(1);
        select(edit, goals.getName());
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(edit.isFinishing());

        // Opened with no extras and saved without a name; the stored task is named "?" as found
        // below.
        EditTaskActivity empty = open(EditTaskActivity.class, null, null);
        select(empty, "Uncategorized");
        empty.findViewById(R.id.btn_save).performClick();

        manager().reset();
        Task plan = find("Plan");
        // A new task stores the spinner's value as both its original and its current estimate.
        assertEquals(asList(150, 150, "weekly", goals), asList(plan.getOrginalEstimate(),
                plan.getCurrentEstimate(), plan.getDescription(), plan.getCategory()));
        Category uncategorized = find("?").getCategory();
        assertEquals("Uncategorized", uncategorized.getName());
        // The "Uncategorized" category given to the empty task is one of the manager's categories.
        assertTrue(manager().getCategories().contains(uncategorized));
    }

    @Test
    public void subTaskOfAClosedParentIsStoredUnderItAndReopensIt() {
        // The third category, which the new sub-task must inherit.
        Category regular = manager().getCategories().get(2);
        Task parent = storeTask("Release", null, regular, 60);
        parent.setState(TaskState.Closed);
        manager().updateTask(parent);
        storeTask("Other", null, null, 30);

        MainActivity main = main();
        // The closed parent is only listed once closed tasks are shown; a long click on its row
        // then opens the editor for a new sub-task under it.
        shadowOf(main).clickMenuItem(R.id.menu_show_closed);
        idle();
        row(main, "Release").performLongClick();
        EditTaskActivity edit = next(main, EditTaskActivity.class);
        assertEquals("Release", text(edit, R.id.parent_name));
        // The editor shows the parent's name and preselects the parent's category.
        assertEquals(regular, selected(edit));
        type(edit, R.id.edit_name, "Notes");
        edit.findViewById(R.id.btn_save).performClick();

        manager().reset();
        Task child = find("Notes");
        assertEquals(parent, child.getParent());
        // Saving the sub-task reopens the closed parent, whose sub-task list then holds just the
        // new task.
        assertEquals(TaskState.Open, child.getParent().getState());
        assertEquals(asList(child), child.getParent().getSubtasks());
        assertEquals(regular, child.getCategory());
    }

    @Test
    public void editorShowsTheTaskStoresChangesAndKeepsTheOriginalOnceWorkedOn() {
        Category lead = manager().getCategories().get(0);
        Task task = storeTask("Write", null, lead, 120);
        task.setDescription("draft");
        // This hour is logged before editing, and that is what keeps the original estimate at 120
        // below.
        addHour(task, 2024, 6, 3, 60);
        storeTask("Read", null, null, 60);

        MainActivity main = main();
        row(main, "Write").performClick();
        TaskViewActivity view = next(main, TaskViewActivity.class);
        // The editor is reached through the task view's edit button, as in the app.
        view.findViewById(R.id.task_view_edit).performClick();
        EditTaskActivity edit = next(view, EditTaskActivity.class);
        HrsValueSpinner estimate = edit.findViewById(R.id.edit_estimate);
        assertEquals(asList("Write", 120, "draft", lead), asList(text(edit, R.id.edit_name),
                estimate.getValue(), text(edit, R.id.edit_description), selected(edit)));
        type(edit, R.id.edit_name, "Rewrite");
        press(estimate, R.id.hrs_spinner_plus);
        edit.findViewById(R.id.btn_save).performClick();

        manager().reset();
        Task stored = manager().getTask(task.getId());
        // The name and the current estimate change, but the original estimate stays 120 because
        // work was already logged.
        assertEquals(asList("Rewrite", 120, 150), asList(stored.getName(),
                stored.getOrginalEstimate(), stored.getCurrentEstimate()));
    }

    @Test
    public void renameDialogRenamesTheSelectedCategoryAndCancelKeepsIt() {
        EditTaskActivity edit = open(EditTaskActivity.class, null, null);
        Category selected = selected(edit);
        String name = selected.getName();
        // Cancelling first must leave the stored name alone; storedCategory reads it straight from
        // DataManager by id.
        rename(edit, "Focus", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(name, storedCategory(selected).getName());
        rename(edit, "Focus", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Focus", storedCategory(selected).getName());
        assertEquals("Focus", selected(edit).getName());
        // Renaming changes a category in place and adds none, so the count stays 3.
        assertEquals(3, manager().getCategories().size());
    }

    @Test
    public void deleteFromEditorOrViewRemovesTaskHoursAndSubTasks() {
        Task parent = storeTask("Move", null, null, 60);
        // Pack is a sub-task of Move with its own hour; deleting Move must remove both.
        addHour(storeTask("Pack", parent, null, 60), 2024, 6, 3, 90);
        Task other = storeTask("Clean", null, null, 60);
        addHour(other, 2024, 6, 4, 30);
        Task kept = storeTask("Rest", null, null, 60);
        addHour(kept, 2024, 6, 5, 45);

        EditTaskActivity edit = open(EditTaskActivity.class, "selectedTask", parent);
        edit.findViewById(R.id.btn_delete).performClick();
        // Deleting from the editor only takes effect after the confirmation dialog is answered.
        answer(DialogInterface.BUTTON_POSITIVE);
        TaskViewActivity view = open(TaskViewActivity.class, "selectedTask", other);
        view.findViewById(R.id.task_view_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Both screens finish once their delete is confirmed.
        assertTrue(edit.isFinishing() && view.isFinishing());

        manager().reset();
        assertEquals(asList(kept), manager().getTasks());
        // Read from DataManager's hour store, so any hour left behind by the deleted tasks would
        // show up here.
        List<?> hours = DataManager.getInstance(RuntimeEnvironment.getApplication()).getHours().getAll();
        assertEquals(1, hours.size());
        assertEquals(kept.getId(), ((WorkHour) hours.get(0)).getParentId());
    }

    @Test
    public void taskViewShowsTheTaskSavesStateAndToDoAndPostponeToggles() {
        Task parent = storeTask("Garden", null, null, 60);
        Task leaf = storeTask("Dig", parent, null, 180);
        addHour(leaf, 2024, 6, 3, 95);

        TaskViewActivity view = open(TaskViewActivity.class, "selectedTask", leaf);
        HrsValueSpinner toDo = view.findViewById(R.id.task_view_todo);
        CheckBox closed = view.findViewById(R.id.task_view_done_check);
        // Worked values: an estimate of 180 with 95 minutes done gives a to-do of 85, the done
        // time shows as "1.5 hrs", and an empty description shows "...".
        assertEquals(asList("Garden", "Dig", "180", 85, "1.5 hrs", "...", false),
                asList(text(view, R.id.task_view_parent), text(view, R.id.task_view_name),
                        text(view, R.id.original_estimate), toDo.getValue(), text(view, R.id.task_view_done_time),
                        text(view, R.id.task_view_description), closed.isChecked()));
        // The expected text is built from the stored task's planned end, using the same pattern as
        // the view.
        DateRange end = new DateRange(manager().getTask(leaf.getId()).getPlannedEndDate());
        assertEquals(DateFormats.forPattern("EEEE, dd MMM yyyy").print(end), text(view, R.id.task_view_date));
        assertEquals(View.VISIBLE, view.findViewById(R.id.task_view_hours).getVisibility());
        // One press up raises the to-do from 85 to 115; saving stores it together with the closed
        // state.
        press(toDo, R.id.hrs_spinner_plus);
        closed.performClick();
        view.findViewById(R.id.task_view_save).performClick();
        assertTrue(view.isFinishing());
        manager().reset();
        Task saved = manager().getTask(leaf.getId());
        assertEquals(asList(TaskState.Closed, 115), asList(saved.getState(), saved.getToDo()));

        TaskViewActivity parentView = open(TaskViewActivity.class, "selectedTask", parent);
        // A task with sub-tasks hides its hours button and the to-do spinner's buttons until
        // setButtonsEnabled(true) is called.
        assertEquals(View.GONE, parentView.findViewById(R.id.task_view_hours).getVisibility());
        HrsValueSpinner parentToDo = parentView.findViewById(R.id.task_view_todo);
        assertEquals(View.GONE, parentToDo.findViewById(R.id.hrs_spinner_plus).getVisibility());
        parentToDo.setButtonsEnabled(true);
        assertEquals(View.VISIBLE, parentToDo.findViewById(R.id.hrs_spinner_plus).getVisibility());
        // Postpone acts at once without a save: the first press stores Postponed, and a press in a
        // freshly opened view stores Open again.
        parentView.findViewById(R.id.task_view_postpone).performClick();
        manager().reset();
        assertEquals(TaskState.Postponed, manager().getTask(parent.getId()).getState());
        open(TaskViewActivity.class, "selectedTask", parent).findViewById(R.id.task_view_postpone).performClick();
        manager().reset();
        assertEquals(TaskState.Open, manager().getTask(parent.getId()).getState());
    }

    @Test
    public void hoursListDeletesASwipedHourForGoodOnlyWhenConfirmed() throws Exception {
        Task task = storeTask("Read", null, null, 240);
        addHour(task, 2024, 6, 3, 90);
        addHour(task, 2024, 6, 4, 30);
        storeTask("Write", null, null, 60);

        TaskViewActivity view = open(TaskViewActivity.class, "selectedTask", task);
        view.findViewById(R.id.task_view_hours).performClick();
        RecyclerView list = next(view, TaskHrsViewActivity.class).findViewById(R.id.recycler_plan_items);
        // Each row is the hour's date in the long weekday pattern followed by its minutes.
        assertEquals(asList("Monday, 03 Jun 2024 - 90 min", "Tuesday, 04 Jun 2024 - 30 min"), rows(list));
        swipe(list, 0);
        // A swipe answered with cancel keeps both rows.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows(list).size());
        swipe(list, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        // A swipe answered with confirm removes only the swiped row, and after reset one stored
        // 30-minute hour remains.
        assertEquals(asList("Tuesday, 04 Jun 2024 - 30 min"), rows(list));

        manager().reset();
        List<WorkHour> hours = manager().getTask(task.getId()).getHours();
        assertEquals(asList(1, 30), asList(hours.size(), hours.get(0).getMinutes()));
    }

    @Test
    public void reportTimeAddsTheMinutesOnThePickedDateToTheHoursList() throws Exception {
        Task task = storeTask("Draw", null, null, 240);
        addHour(task, 2024, 6, 1, 60);
        // Kept as a controller so that returning to the list can be simulated with pause and
        // resume later.
        ActivityController<TaskHrsViewActivity> hoursList =
                Robolectric.buildActivity(TaskHrsViewActivity.class,
                        intent(TaskHrsViewActivity.class, "selectedTask", task)).setup();
        hoursList.get().findViewById(R.id.btn_add).performClick();
        ReportTimeActivity report = next(hoursList.get(), ReportTimeActivity.class);
        // The report date starts at today, in the short weekday pattern.
        assertEquals(DateFormats.forPattern("E, dd MMM yyyy").print(new DateRange()), text(report, R.id.rpt_date));
        HrsValueSpinner time = report.findViewById(R.id.edit_hours);
        assertEquals(60, time.getValue());
        press(time, R.id.hrs_spinner_minus);
        press(time, R.id.hrs_spinner_minus);
        // Two presses down from 60 end at 30; the two presses up that follow lead to the 90
        // minutes stored below.
        assertEquals(30, time.getValue());
        // The upper limit is 24 * 60 = 1440 minutes, one full day.
        assertEquals(24 * 60, time.getMax());
        press(time, R.id.hrs_spinner_plus);
        press(time, R.id.hrs_spinner_plus);

        report.findViewById(R.id.date_row).performClick();
        idle();
        // The date row opens the Material date picker, which is found by its fragment tag.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) report.getSupportFragmentManager()
                .findFragmentByTag("MATERIAL_DATE_PICKER");
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        // MaterialDatePicker selections are epoch milliseconds at midnight UTC, so the chosen day
        // is converted that way before it is set through the private dateSelector field.
        long june3 = LocalDate.of(2024, 6, 3).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        ((DateSelector<?>) selector.get(picker)).select(june3);
        picker.requireDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        assertEquals("Mon, 03 Jun 2024", text(report, R.id.rpt_date));
        report.findViewById(R.id.btn_save_hrs).performClick();
        assertTrue(report.isFinishing());

        // The new hour only appears once the list is paused and resumed, and it sorts after the
        // earlier date.
        hoursList.pause().resume();
        idle();
        assertEquals(asList("Saturday, 01 Jun 2024 - 60 min", "Monday, 03 Jun 2024 - 90 min"),
                rows(hoursList.get().findViewById(R.id.recycler_plan_items)));
        manager().reset();
        // The second hour is the added one, since the hours come back in date order.
        WorkHour added = manager().getTask(task.getId()).getHours().get(1);
        assertEquals(asList(90, new DateRange(2024, 6, 3)), asList(added.getMinutes(), added.getDate()));
    }

    private void addHour(Task task, int year, int month, int day, int minutes) {
        // Stores immediately, unlike a bare addHours call.
        task.addHours(new WorkHour(task.getId(), new DateRange(year, month, day), minutes));
        manager().updateTask(task);
    }

    private Task find(String name) {
        // Searches the manager's tasks by exact name and fails if none match.
        for (Task task : manager().getTasks()) {
            if (name.equals(task.getName())) {
                return task;
            }
        }
        throw new AssertionError("no task " + name);
    }

    private static Category storedCategory(Category category) {
        // Reads straight from DataManager's category store by id rather than through the selected
        // object, so the stored name is what gets checked.
        return (Category) DataManager.getInstance(RuntimeEnvironment.getApplication()).getCategories()
                .findById(category.getId());
    }

    private static MainActivity main() {
        return start(MainActivity.class, null);
    }

    private static View row(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.task_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.task_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static Intent intent(Class<?> screen, String extra, Task task) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // With no extra name the intent has no extras, so task may be null only then.
        return extra == null ? intent : intent.putExtra(extra, task.getId().getValue().toString());
    }

    private static <T extends Activity> T open(Class<T> screen, String extra, Task task) {
        return start(screen, intent(screen, extra, task));
    }

    /** Starts the screen that the given one asked for, with the intent it asked with. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Fails if the screen that was started is not the expected class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Idles after setup so that posted work has run before the screen is used.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(Object screen, int id) {
        // Works on either an activity or a row view, since both can look up child views by id.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The spinner's buttons act on the touch down. */
    private static void press(HrsValueSpinner spinner, int button) {
        // A single ACTION_DOWN at (1, 1) inside the button, with down and event times 0 and no
        // meta state; no up event follows.
        spinner.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static void select(Activity edit, String category) {
        Spinner spinner = edit.findViewById(R.id.category_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches on the category name shown by each spinner item; the first match is
            // selected.
            if (category.equals(((CategorySpinnerItem) spinner.getItemAtPosition(i)).getCategory().getName())) {
                spinner.setSelection(i);
                return;
            }
        }
        // Lists the missing name so a failing lookup is easy to read.
        throw new AssertionError("no category " + category);
    }

    private static Category selected(Activity edit) {
        // Returns the category behind the spinner's current item, which the tests compare with
        // stored categories.
        return ((CategorySpinnerItem) ((Spinner) edit.findViewById(R.id.category_spinner)).getSelectedItem()).getCategory();
    }

    private static void rename(EditTaskActivity edit, String name, int button) {
        // The edit button opens the rename dialog; idling lets it show before its name field is
        // filled in and a button is pressed.
        edit.findViewById(R.id.btn_category_edit).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.category_name_view)).setText(name);
        answer(button);
    }

    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, so a dialog that has already closed fails here
        // instead of being clicked.
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
    }

    /** What ItemTouchHelper does once a row is swiped away. */
    private static void swipe(RecyclerView list, int row) throws Exception {
        // ItemTouchHelper keeps its callback in the private mCallback field, and the helper is the
        // list's first item decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0)))
                .onSwiped(list.findViewHolderForAdapterPosition(row), ItemTouchHelper.LEFT);
        idle();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's text is read from its text_item view, in layout order.
            rows.add(text(list.getChildAt(i), R.id.text_item));
        }
        return rows;
    }
}
