/*
 * Screen that creates a task or edits an existing one. The selectedTask intent extra holds the id
 * of the task to edit; without it a new task is made, optionally under the task named by
 * selectedParentTask. onCreate builds the category spinner first and then fills the inputs,
 * because choosing a category searches the spinner's rows. Saving copies the inputs into the Task,
 * stores it through TaskManager.updateTask and may reopen a closed parent. Deleting goes through a
 * confirmation dialog. Every failure in these paths goes to ErrorReporter instead of crashing the
 * screen.
 */
package my.planner.ui;

import my.planner.R;

import app.planner.core.TaskManager;
import app.attrs.ErrorReporter;

import theme.ThemeApplier;

import spinner.CategorySpinnerItem;
import spinner.SpinnerAdapterFactory;

import dialogs.DialogBuilder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.ui.components.HrsValueSpinner;

public class EditTaskActivity extends AppCompatActivity {

    /**
     * The original estimate is written only while it is still 0 or no hours are logged. After work
     * is reported, later edits change only the current estimate.
     */
    private boolean shouldSetOriginalEstimate(Task task) {
        return task.getOrginalEstimate() == 0 || task.getHours().isEmpty();
    }

    private EditText getTaskNameInput(){
        return findViewById(R.id.edit_name);
    }

    /**
     * Matches by name rather than by object. The first name match returns true, and an empty list
     * returns false.
     */
    private boolean containsCategory(List<Category> categories, Category category){

        for(Category c : categories){
            if (c.getName().equals(category.getName()))
                return true;
        }
        return false;
    }

    /**
     * A null task means creation: the parent name comes from the selectedParentTask extra and is
     * hidden without it, the category follows the parent's when there is one, and the estimate
     * defaults to 120. An existing task fills every input from its stored values, falling back to
     * the uncategorized category.
     */
    private void populateFields(Task task) {
        if (task != null) {

            if (task.getParent() != null) {
                setParentName(task.getParent().getName());
            } else {
                getParentNameView().setVisibility(View.GONE);
            }

            // String.valueOf shows a null name as the text "null" instead of throwing.
            getTaskNameInput().setText(String.valueOf(task.getName()));
            getEstimateInput().setValue(task.getCurrentEstimate());
            getDescriptionInput().setText(task.getDescription());

            if (task.getCategory() != null)
                selectCategory(task.getCategory());
            else
                selectCategory(TaskManager.getInstance(this).getUncategorized());
        } else {

            //When creating a new Task

            //set parent Task name
            Task parentTask = getParentTask();
            if (parentTask != null)
                setParentName(parentTask.getName());
            else
                getParentNameView().setVisibility(View.GONE);

            //set Cat to parent's cat
            if (parentTask != null && parentTask.getCategory() != null)
                selectCategory(parentTask.getCategory());

            //default estimate
            setEstimateValue(120);
        }
    }

    /**
     * Renames the selected Category object in place and then re-sets the same adapter so the rows
     * show the new label. Setting an adapter resets the spinner selection, so the category is
     * selected again before it is stored through TaskManager.addCategory.
     */
    private void renameCategory(String newCategoryName) {
        Category selected = getSelectedCategory();
        selected.setName(newCategoryName);
        getCategorySpinner().postInvalidate();
        getCategorySpinner().setAdapter(getCategorySpinner().getAdapter());
        selectCategory(selected);
        TaskManager.getInstance(this).addCategory(selected);
    }

    private void onNewTaskAdded(){

    }

    private void finishWithResult(boolean result){
        finish();
    }

    /**
     * Checks every row and selects each one whose category equals the given one, so with
     * duplicates the last match wins. No match leaves the current selection unchanged. Passing
     * false skips the selection animation.
     */
    private void selectCategory(Category category) {
        Spinner categorySpinner = getCategorySpinner();
        CategorySpinnerItem item;
        for(int i=0; i<categorySpinner.getCount(); i++){
            item = (CategorySpinnerItem) categorySpinner.getItemAtPosition(i);
            if (category.equals(item.getCategory()))
                categorySpinner.setSelection(i, false);
        }
    }

    /**
     * Adds the uncategorized category to the list from TaskManager only when no entry already has
     * its name. It then lets the converter wrap each Category in a CategorySpinnerItem, the row
     * type that selectCategory and getSelectedCategory cast to.
     */
    private void setupCategorySpinner() {
        Spinner categorySpinner = getCategorySpinner();
        List<Category> categories = TaskManager.getInstance(this).getCategories();

        //add uncategorized category
        Category uncategorized = TaskManager.getInstance(this).getUncategorized();
        if(!containsCategory(categories, uncategorized))
            categories.add(uncategorized);

        categorySpinner.setAdapter(SpinnerAdapterFactory.create(this, categories, new SpinnerAdapterFactory.ItemConverter() {
            @Override
            public Object convert(Object item) {
                return toSpinnerItem((Category) item);
            }

            public CategorySpinnerItem toSpinnerItem(Category category) {
                return new CategorySpinnerItem(category);
            }
        }));
    }

    /**
     * Edits the task looked up again from the intent, or a fresh Task when there is none.
     */
    private void saveTask() {

        Task existingTask = getSelectedTask(getIntent());
        Task task = existingTask == null ?
                new Task() : existingTask;

        task.setName(getTaskNameText());

        // An empty name input is saved as "?" so the task always has a visible name.
        if (task.getName() == null || task.getName().isEmpty())
            task.setName("?");

        task.setDescription(getDescriptionText());

        // For a new task with the default 120, both the original and the current estimate become
        // 120. If hours are logged and the input is later changed to 180, the original stays 120
        // and the current becomes 180.
        if (shouldSetOriginalEstimate(task))
            task.setOrginalEstimate(getEstimateValue());

        task.setCurrentEstimate(getEstimateValue());

        //category
        Category category = getSelectedCategory();
        task.setCategory(category);

        // The parent is set only on creation, so editing never moves a task to another parent.
        if (existingTask == null)
            task.setParent(getParentTask());

        // A category without an id is not stored yet, so it is added before the task that
        // references it is updated.
        if (category.getId() == null)
            TaskManager.getInstance(this).addCategory(category);

        if (existingTask == null)
            onNewTaskAdded();

        TaskManager.getInstance(this).updateTask(task);

        // An open or pending task under a closed parent reopens that parent and saves it too. Any
        // other state leaves the parent untouched.
        if ((TaskState.Open.equals(task.getState())
                || TaskState.Pending.equals(task.getState()))
                && task.getParent() != null && TaskState.Closed.equals(task.getParent().getState())) {
            task.getParent().setState(TaskState.Open);
            TaskManager.getInstance(this).updateTask(task.getParent());
        }

        finishWithResult(true);
    }

    /**
     * Removes the task only if the intent still resolves to one, and closes the screen either way.
     */
    private void deleteTask() {
        Task task = getSelectedTask(getIntent());
        if (task != null) {
            TaskManager.getInstance(this).removeTask(task);
        }

        finishWithResult(true);
    }

    /**
     * On the create screen there is nothing to delete, so the screen simply closes. Otherwise the
     * user is asked first with the task name shown, only the positive button deletes, and cancel
     * just dismisses the dialog.
     */
    private void confirmDelete() {

        final Task task = getSelectedTask(getIntent());
        if (task == null) {
            finishWithResult(false);
            return;
        }

        DialogBuilder builder = new DialogBuilder(this);
        builder.setIcon(R.drawable.ic_warning_black_24dp)
                .setTitle(getString(R.string.delete_question))
                .setMessage(task.getName())
                .setPositiveButton(getString(R.string.yes_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try{
                            deleteTask();
                        } catch(Exception e){
                            ErrorReporter.getInstance().report(EditTaskActivity.this, "task delete", true, e);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null);

        builder.show();
    }

    /**
     * Null or empty names are ignored. The rename applies to whichever category is selected when
     * the callback runs.
     */
    private void showCategoryEditDialog() {

        new CategoryRenameDialog(new CategoryRenameDialog.RenameCallback() {
            @Override
            public void onRename(String newCategoryName) {
                try {
                    if (newCategoryName != null && !newCategoryName.isEmpty()) {
                        renameCategory(newCategoryName);
                    }
                }
                catch(Exception e)
                {
                    ErrorReporter.getInstance().report(EditTaskActivity.this, "category edit", true, e);
                }
            }
        }).show(getSupportFragmentManager(), "NoticeDialogFragment");

    }

    private Spinner getCategorySpinner() {
        return findViewById(R.id.category_spinner);
    }

    /**
     * The extra carries the task id as a decimal string. Long.parseLong throws
     * NumberFormatException on any other text, which the callers' try blocks report. A missing
     * extra returns null, which the callers treat as creating a new task.
     */
    private Task getSelectedTask(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            String taskIdText = (String) intent.getExtras().get("selectedTask");
            if (taskIdText != null) {
                Task.Id taskId = new Task.Id(Long.parseLong(taskIdText));
                return TaskManager.getInstance(this).getTask(taskId);
            }
        }

        return null;
    }

    /**
     * Same lookup as getSelectedTask, but it reads the selectedParentTask extra.
     */
    private Task getParentTask() {
        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            String taskIdText = (String) intent.getExtras().get("selectedParentTask");
            if (taskIdText != null) {
                Task.Id taskId = new Task.Id(Long.parseLong(taskIdText));
                return TaskManager.getInstance(this).getTask(taskId);
            }
        }

        return null;
    }

    private TextView getParentNameView() {
        return findViewById(R.id.parent_name);
    }

    /**
     * Relies on every row being a CategorySpinnerItem, as setupCategorySpinner builds them.
     */
    private Category getSelectedCategory() {
        CategorySpinnerItem selectedCategoryItem = (CategorySpinnerItem) getCategorySpinner().getSelectedItem();
        return selectedCategoryItem.getCategory();
    }

    private HrsValueSpinner getEstimateInput() {
        return findViewById(R.id.edit_estimate);
    }

    private EditText getDescriptionInput() {
        return findViewById(R.id.edit_description);
    }

    public int getEstimateValue() {
        return getEstimateInput().getValue();
    }

    public void setEstimateValue(int value) {
        getEstimateInput().setValue(value);
    }

    public String getDescriptionText() {
        return getDescriptionInput().getText().toString();
    }

    public void setParentName(String parentName) {
        getParentNameView().setText(parentName);
    }

    public String getTaskNameText() {
        return getTaskNameInput().getText().toString();
    }

    /**
     * The spinner is set up before populateFields because selectCategory can only find rows that
     * already exist. Any exception during setup is reported and leaves the screen partly built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            EdgeToEdge.enable(this);
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_task_edit);

            ThemeApplier.apply(this, null, true, true, true, true, true);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_dark);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // Read once here for filling the inputs; saving and deleting look the task up again
            // from TaskManager.
            Task selectedTask = getSelectedTask(getIntent());

            //setup category spinner
            setupCategorySpinner();

            //category edit
            View categoryEditBtn = findViewById(R.id.btn_category_edit);
            categoryEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCategoryEditDialog();
                }
            });

            View saveButton = findViewById(R.id.btn_save);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        saveTask();
                    } catch (Exception e) {
                        ErrorReporter.getInstance().report(EditTaskActivity.this, "edit task save", true, e);
                    }
                }
            });

            View deleteButton = findViewById(R.id.btn_delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        confirmDelete();
                    } catch (Exception e) {
                        ErrorReporter.getInstance().report(EditTaskActivity.this, "delete", true, e);
                    }
                }
            });

            populateFields(selectedTask);

        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "task edit create", true, e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
