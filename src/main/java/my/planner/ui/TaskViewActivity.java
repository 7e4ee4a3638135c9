/*
 * Displays one task, picked by the numeric id in the "selectedTask" intent extra. The user can
 * close or reopen it, change its remaining to-do hours, postpone it, delete it, or move on to the
 * edit or hours screens. onCreate wires the buttons and fills the views through showTask. Save and
 * delete reload the task by id through getSelectedTask, while postpone works on the instance
 * loaded in onCreate; each writes the result through TaskManager and then finishes the activity.
 * Views are looked up by id on every access, so the getters only work after setContentView.
 */
package my.planner.ui;

import my.planner.R;

import dates.DateRange;

import formatting.DateFormats;

import dialogs.DialogBuilder;

import app.attrs.ErrorReporter;
import app.planner.core.TaskManager;

import theme.ThemeApplier;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;

import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.ui.components.HrsValueSpinner;

public class TaskViewActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Sets only the label text; showTask decides whether the parent label is visible at all.
     */
    public void setParentName(String parentName) {
        getParentView().setText(parentName);
    }

    private TextView getOriginalEstimateView() {
        return findViewById(R.id.original_estimate);
    }

    private int getToDoValue() {
        return getToDoSpinner().getValue();
    }

    private HrsValueSpinner getToDoSpinner() {
        return findViewById(R.id.task_view_todo);
    }

    private TextView getDoneTimeView() {
        return findViewById(R.id.task_view_done_time);
    }

    private TextView getDateView() {
        return findViewById(R.id.task_view_date);
    }

    private TextView getDescriptionView() {
        return findViewById(R.id.task_view_description);
    }

    private TextView getNameView() {
        return findViewById(R.id.task_view_name);
    }

    private TextView getParentView() {
        return findViewById(R.id.task_view_parent);
    }

    private CheckBox getClosedCheckBox() {
        return findViewById(R.id.task_view_done_check);
    }

    /**
     * A null task leaves every view as the layout defines it. The parent label is hidden when the
     * task has no parent.
     */
    private void showTask(Task task) {
        if (task != null) {
            if (task.getParent() != null) {
                getParentView().setVisibility(View.VISIBLE);
                setParentName(task.getParent().getName());
            } else
                getParentView().setVisibility(View.GONE);

            getNameView().setText(String.valueOf(task.getName()));
            getOriginalEstimateView().setText(String.valueOf(task.getOrginalEstimate()));
            getToDoSpinner().setValue(task.getToDo());
            getDescriptionView().setText(getDescriptionText(task));
            setClosedChecked(task.getState() == TaskState.Closed);
            getDoneTimeView().setText(formatDoneTime(task));

            // The hours button is shown only when some time is recorded and the task is not
            // complex. For example, a done value of 0 hides it, and so does any value on a complex
            // task.
            if (task.getDone() > 0 && !task.isComplexTask())
                findViewById(R.id.task_view_hours).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.task_view_hours).setVisibility(View.GONE);

            // The planned end date takes priority. A closed task with a close date falls back to
            // that date. Otherwise the date view keeps whatever text the layout gave it.
            if (task.getPlannedEndDate() != null) {
                getDateView().setText(DateFormats.forPattern("EEEE, dd MMM yyyy").print(new DateRange(task.getPlannedEndDate())));
            } else
                if (TaskState.Closed.equals(task.getState()) && task.getCloseDate() != null)
                    getDateView().setText(DateFormats.forPattern("EEEE, dd MMM yyyy").print(new DateRange(task.getCloseDate())));

            // Complex tasks still show their to-do value, but the spinner buttons are disabled.
            // Nothing in this class enables them again.
            if (task.isComplexTask()) {
                getToDoSpinner().setButtonsEnabled(false);
            }
        }
    }

    /**
     * If the update throws, finish() is skipped and the error is reported, so the user stays on
     * this screen.
     */
    private void postponeTask(Task task) {
        try {
            task.setState(TaskState.Postponed);

            TaskManager manager = TaskManager.getInstance(getApplicationContext());
            manager.updateTask(task);

            finish();
        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "postpone task", true, e);
        }

    }

    private void reopenTask(Task task) {
        try {
            task.setState(TaskState.Open);

            TaskManager manager = TaskManager.getInstance(getApplicationContext());
            manager.updateTask(task);

            finish();
        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "postpone task", true, e);
        }

    }

    private void finishScreen(boolean result) {
        finish();
    }

    /**
     * A null or empty description is shown as "..." so the field is never blank.
     */
    private String getDescriptionText(Task task) {
        if (task.getDescription() != null && !task.getDescription().isEmpty())
            return task.getDescription();
        else
            return "...";
    }

    // Shows whole hours plus ".5" once 30 or more minutes of the hour are done
    private String formatDoneTime(Task task) {
        // For example, 95 gives 95 / 60 = 1 and 95 % 60 = 35, which is above 29, so the text is
        // "1.5" followed by the hrs_ string. A value of 89 leaves 29 and shows "1.0".
        int fraction = (task.getDone() % 60) > 29 ? 5 : 0;
        return task.getDone() / 60 + "."+fraction+" " + getString(R.string.hrs_);
    }

    private void setClosedChecked(boolean closedChecked) {
        getClosedCheckBox().setChecked(closedChecked);
    }

    /**
     * The checkbox alone sets the state: checked means Closed and unchecked means Open. A
     * Postponed task saved with the box unchecked therefore becomes Open. The to-do value is then
     * copied from the spinner before the single updateTask call.
     */
    private void saveTask() {
        Task existingTask = getSelectedTask(getIntent());

        if (getClosedCheckBox().isChecked()) {
            markClosed(existingTask);
        } else {
            markOpen(existingTask);
        }

        existingTask.setToDo(getToDoValue());
        TaskManager taskManager = TaskManager.getInstance(this);
        taskManager.updateTask(existingTask);

        finishScreen(true);
    }

    private void markClosed(Task existingTask) {
        existingTask.setState(TaskState.Closed);
    }

    private void markOpen(Task existingTask) {
        existingTask.setState(TaskState.Open);
    }

    /**
     * When no task resolves, removal is skipped, but the screen still finishes.
     */
    private void deleteTask() {
        Task existingTask = getSelectedTask(getIntent());
        if (existingTask != null) {
            TaskManager taskManager = TaskManager.getInstance(this);
            taskManager.removeTask(existingTask);
        }

        finishScreen(true);
    }

    /**
     * The dialog title uses the task's name, so a task must resolve from the intent here. The
     * positive button runs deleteTask; the null negative listener only closes the dialog.
     */
    private void confirmDelete() {
        Task existingTask = getSelectedTask(getIntent());

        DialogBuilder builder = new DialogBuilder(this);
        builder
                .setIcon(R.drawable.delete)
                .setMessage(getString(R.string.delete_task_message))
                .setTitle(existingTask.getName())
                .setPositiveButton(getString(R.string.delete_task_positive), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            deleteTask();

                        } catch (Exception e) {
                            ErrorReporter.getInstance().report(TaskViewActivity.this, "task del", true, e);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.delete_task_negative), null)
                .show();
    }

    /**
     * The extra is read as a String and parsed as a long, so non-numeric text throws
     * NumberFormatException to the caller. Null is returned when the intent, its extras or the
     * extra is missing. Otherwise the result is whatever TaskManager.getTask returns for that id.
     */
    private Task getSelectedTask(Intent intent) {
        String extra = null;

        if (intent != null && intent.getExtras() != null)
            extra = (String) intent.getExtras().get("selectedTask");

        if (extra != null) {
            Task.Id id = new Task.Id(Long.parseLong(extra));
            TaskManager taskManager = TaskManager.getInstance(this);
            return taskManager.getTask(id);

        }

        return null;
    }

    /**
     * Forwards the same id string to the edit screen. Here finish() runs before startActivity,
     * while openHrsView uses the reverse order; either way this screen is finished as the next one
     * starts.
     */
    private void openEditTask() {
        Intent intent = new Intent(this, EditTaskActivity.class);
        intent.putExtra("selectedTask", getIntent().getExtras().get("selectedTask").toString());
        finish();
        startActivity(intent);
    }

    private void openHrsView() {
        Intent intent = new Intent(this, TaskHrsViewActivity.class);
        intent.putExtra("selectedTask", getIntent().getExtras().get("selectedTask").toString());
        startActivity(intent);
        finish();
    }

    /**
     * If creating the layout fails, the error is reported and the method returns early, so no
     * listeners are wired and no task is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            EdgeToEdge.enable(this);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_task_view);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "task view create", true, e);
            return;
        }

        try {
            // Applied after setContentView, so the views being themed already exist.
            ThemeApplier.apply(this, null, true, true, true, true, true);

            Toolbar toolbar = findViewById(R.id.toolbar_include);
            setSupportActionBar(toolbar);

            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.arrow);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // Loaded once. The postpone listener keeps using this instance, while save and delete
            // load the task again by id.
            final Task task = getSelectedTask(getIntent());

            findViewById(R.id.task_view_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        saveTask();
                    }
                    catch (Exception e){
                        ErrorReporter.getInstance().report(TaskViewActivity.this, "task view save", true, e);
                    }
                }
            });

            findViewById(R.id.task_view_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDelete();
                }
            });

            findViewById(R.id.task_view_hours).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openHrsView();
                }
            });

            findViewById(R.id.task_view_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openEditTask();
                }
            });

            // Toggles the state: a Postponed task is reopened as Open, and a task in any other
            // state is postponed.
            findViewById(R.id.task_view_postpone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (task.getState() == TaskState.Postponed)
                            reopenTask(task);
                        else
                            postponeTask(task);
                    }catch (Exception e){
                        ErrorReporter.getInstance().report(TaskViewActivity.this, "postpone", true, e);
                    }
                }
            });

            showTask(task);

        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "task view create", true, e);
        }
    }

}
