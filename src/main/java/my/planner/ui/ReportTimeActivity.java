/*
 * Screen that logs an amount of time against one task, named by the selectedTask extra. The user
 * picks a day through a Material date picker and a value in the hours spinner; saving appends a
 * WorkHour to the task and stores the task through TaskManager before closing. The chosen date is
 * kept only as text in the date field, and saving parses it back, so display and parsing must
 * share one pattern.
 */
package my.planner.ui;

import my.planner.R;

import dates.DateRange;

import app.planner.core.TaskManager;
import app.attrs.ErrorReporter;

import formatting.DateFormats;

import com.google.android.material.datepicker.MaterialDatePicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import theme.ThemeApplier;

import java.util.Calendar;
import java.util.TimeZone;

import my.planner.model.Task;
import my.planner.model.WorkHour;
import my.planner.ui.components.HrsValueSpinner;

public class ReportTimeActivity extends AppCompatActivity {

    private EditText getDateInput() {
        return findViewById(R.id.rpt_date);
    }

    private View getDateRow() {
        return findViewById(R.id.date_row);
    }

    /**
     * Parses the displayed text in the same pattern displayDate prints, so both patterns must
     * stay identical.
     */
    private DateRange parseDateInput() {

        String dateText = getDateInput().getText().toString();
        // The empty DateRange is returned only for null text; empty text still goes to the parser.
        if (dateText == null)
            return new DateRange();

        return DateFormats.forPattern("E, dd MMM yyyy").parse(dateText);
    }

    private void onReportSaved(){
    }

    private void finishWithResult(boolean result) {
        finish();
    }

    private TextView getParentNameView() {
        return findViewById(R.id.rpt_parent_name);
    }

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

    private TextView getTaskNameView() {
        return findViewById(R.id.rpt_task_name);
    }

    /**
     * With a null task the name views keep their layout defaults. The date always resets to a
     * default DateRange, and the spinner to 60 within 30 to 1440 (24 * 60).
     */
    private void populateForm(Task task) {

        if (task != null) {
            setTaskName(task.getName());

            if (task.getParent() != null) {
                getParentNameView().setVisibility(View.VISIBLE);
                setParentName(task.getParent().getName());
            } else {
                getParentNameView().setVisibility(View.GONE);
            }
        }

        //default date
        DateRange defDate = new DateRange();
        displayDate(defDate);

        //default hours
        getHoursSpinner().setValue(60);
        getHoursSpinner().setMin(30);
        getHoursSpinner().setMax(24 * 60);
    }

    /**
     * Day name, two-digit day, short month name and four-digit year. parseDateInput reads exactly
     * this format back.
     */
    private void displayDate(DateRange date) {
        getDateInput().setText(DateFormats.forPattern("E, dd MMM yyyy").print(date));
    }

    /**
     * The picker always opens on today, not on the date already shown in the field.
     */
    private void showDatePicker() {

        //create date picker preset to today
        MaterialDatePicker<Long> datePicker =
                MaterialDatePicker.Builder.datePicker()
                        .setTheme(R.style.ThemeOverlay_App_DatePicker)
                        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                        .build();

        // A dismissed picker or an empty selection leaves the shown date unchanged.
        datePicker.addOnPositiveButtonClickListener(selection -> {
            if (selection != null) {
                try {

                    //convert selected UTC millis to a date
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so January reads 0 and is passed on as 1.
                    int month = calendar.get(Calendar.MONTH)+1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    displayDate(new DateRange(year, month, day));

                } catch (Exception e) {
                    ErrorReporter.getInstance().report(ReportTimeActivity.this, "mdate", true, e);
                }
            }
        });

        datePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");

    }

    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_light);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private HrsValueSpinner getHoursSpinner(){
        return findViewById(R.id.edit_hours);
    }

    public void setParentName(String parentName) {
        getParentNameView().setText(parentName);
    }

    public void setTaskName(String taskName) {
        getTaskNameView().setText(taskName);
    }

    /**
     * Looks the task up again, parses the displayed date and appends a WorkHour carrying the task
     * id and the spinner value. updateTask then persists the task before the screen closes.
     */
    private void saveHours() {
        Task task = getSelectedTask(getIntent());

        //save
        HrsValueSpinner hoursSpinner = getHoursSpinner();
        DateRange date = parseDateInput();

        task.addHours(new WorkHour(task.getId(), date, hoursSpinner.getValue()));
        TaskManager.getInstance(this).updateTask(task);

        onReportSaved();

        finishWithResult(true);
    }

    /**
     * Both the date row and the field itself open the picker, so a tap anywhere on the row works.
     * populateForm runs last and sets the default date and amount.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            EdgeToEdge.enable(this);

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_task_hours_report);

            ThemeApplier.apply(this, null, true, true, true, true, true);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setupToolbar(toolbar);

            final Task task = getSelectedTask(getIntent());

            getDateRow().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker();
                }
            });

            getDateInput().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker();
                }
            });

            final View saveButton = findViewById(R.id.btn_save_hrs);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        saveHours();
                    } catch (Exception e) {
                        ErrorReporter.getInstance().report(ReportTimeActivity.this, "save hrs report", true, e);
                    }
                }
            });

            populateForm(task);

        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "hrs report create", true, e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hours_report, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
}
