/*
 * Lists the work hours logged on one task, named by the selectedTask extra, under a header with
 * the task's total done time. onCreate fills the header and wires the add button to
 * ReportTimeActivity. onResume rebuilds the list and its swipe handling each time, so entries
 * reported there appear on return. Swiping a row opens a dialog: confirming removes the entry from
 * the task and from the hours store, while cancelling redraws the row.
 */
package my.planner.ui;

import my.planner.R;

import dates.DateRange;

import app.data.DataManager;
import app.planner.core.TaskManager;
import app.attrs.ErrorReporter;

import theme.ThemeApplier;
import theme.ThemeResolver;

import formatting.DateFormats;

import dialogs.DialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.planner.model.Task;
import my.planner.model.WorkHour;

public class TaskHrsViewActivity extends AppCompatActivity {

    /**
     * Replaced on every resume by setupRecyclerView.
     */
    private HoursAdapter adapter;
    /**
     * Kept across resumes so the previous helper can be detached before a new one is attached.
     */
    private ItemTouchHelper swipeHelper;

    /**
     * Full weekday name and date, then the minutes with the localized unit label.
     */
    private String formatHourEntry(WorkHour hour){
        return DateFormats.forPattern("EEEE, dd MMM yyyy").print(new DateRange(hour.getDate()))
                + " - " + hour.getMinutes() + " " + getString(R.string.minutes_sm);
    }

    /**
     * Rounds the leftover minutes down to a half hour and prints them as a decimal. For 150
     * minutes, 150/60 = 2 and 150%60 = 30 > 29, giving "2.5"; for 89 minutes, 89/60 = 1 and 89%60
     * = 29, giving "1.0".
     */
    private String formatDoneTime(Task task) {
        int minutes = task.getDone() % 60;
        String halfHourDigit = minutes > 29 ? "5" : "0";
        return task.getDone() / 60 + "." + halfHourDigit + " " + getString(R.string.hours_sm);
    }

    private TextView getParentNameView() {
        return findViewById(R.id.th_parent_name);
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
        return findViewById(R.id.th_task_name);
    }

    /**
     * A null task leaves the header as laid out.
     */
    private void populateTask(Task task) {

        if (task != null) {

            if (task.getParent() != null) {
                getParentNameView().setVisibility(View.VISIBLE);
                setParentName(task.getParent().getName());
            } else {
                getParentNameView().setVisibility(View.GONE);
            }

            getTaskNameView().setText(String.valueOf(task.getName()));
            getDoneView().setText(formatDoneTime(task));
        }
    }

    private TextView getDoneView(){
        return findViewById(R.id.th_done);
    }

    public void setParentName(String parentName) {
        getParentNameView().setText(parentName);
    }

    /**
     * Adapter for the task's work hours
     */
    public class HoursAdapter extends RecyclerView.Adapter<HoursAdapter.HoursViewHolder> {

        /**
         * The list handed over by setupRecyclerView; rows are read from it by position on every
         * bind and count.
         */
        private List hours;

        /**
         * The theme's borderless selectable background is resolved once and put on every row
         * created. If resolving fails, backgroundRes stays 0 and the rows get no background.
         */
        private final TypedValue typedValue = new TypedValue();
        private int backgroundRes;

        class HoursViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView hoursText;

            View foregroundView;

            final View itemView;

            HoursViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;

                this.hoursText = itemView.findViewById(R.id.text_item);
                this.foregroundView = itemView.findViewById(R.id.view_foreground);
                this.foregroundView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
            }
        }

        HoursAdapter(Activity activity, List hours) {
            try {
                activity.getTheme().resolveAttribute(R.attr.selectableItemBackgroundBorderless, typedValue, true);
                backgroundRes = typedValue.resourceId;
            } catch (Exception e) {
                ErrorReporter.getInstance().report(activity, "recycler view init", true, e);
            }
            this.hours = hours;
        }

        /**
         * A failing entry, such as an element that is not a WorkHour, is reported, and its row
         * keeps whatever it showed before, so the rest of the list still binds.
         */
        public void bindHour(HoursViewHolder holder, int position) {
            try {
                WorkHour hour = (WorkHour) this.hours.get(position);

                holder.hoursText.setText(formatHourEntry(hour));
                holder.foregroundView.setBackgroundResource(R.drawable.task_bg);

            } catch (Exception e) {
                ErrorReporter.getInstance().report(TaskHrsViewActivity.this, "bind hrs", false, e);
            }
        }

        @Override
        public int getItemCount() {
            return this.hours.size();
        }

        @Override
        public HoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hours, parent, false);
            rowView.setBackgroundResource(backgroundRes);

            return new HoursViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(HoursViewHolder holder, int position) {
            bindHour(holder, position);
        }

        WorkHour getHour(int pos) {
            return (WorkHour) this.hours.get(pos);
        }

        /**
         * A swipe only opens the dialog; nothing is removed until the user confirms.
         */
        public void removeItem(int position) {
            showDeleteDialog(position);
        }

        /**
         * setCancelable(false) forces one of the two buttons, so the swiped row is always either
         * removed or restored.
         */
        private void showDeleteDialog(final int position) {

            final WorkHour hour = getHour(position);

            DialogBuilder builder = new DialogBuilder(TaskHrsViewActivity.this);
            builder.setIcon(R.drawable.ic_warning_black_24dp)
                    .setTitle(getString(R.string.delete_question))
                    .setMessage(formatHourEntry(hour))
                    .setPositiveButton(getString(R.string.yes_delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                if (hour != null) {
                                    Task task = getSelectedTask(getIntent());
                                    // The task is looked up again and the entry is dropped from
                                    // its list, then deleted from the hours store by id.
                                    // notifyItemRemoved animates the row out at the position
                                    // captured when the swipe happened.
                                    task.removeHoours(hour);
                                    DataManager.getInstance(TaskHrsViewActivity.this).getHours().delete(hour.getId());
                                    notifyItemRemoved(position);
                                }
                            } catch (Exception e) {
                                ErrorReporter.getInstance().report(TaskHrsViewActivity.this, "hrs del", true, e);
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // restore the swiped row
                                        notifyItemChanged(position);
                                    } catch (Exception e) {
                                        ErrorReporter.getInstance().report(TaskHrsViewActivity.this, "hrs del no", true, e);
                                    }
                                }
                            }).setCancelable(false);

            builder.show();
        }
    }

    /**
     * Builds a new adapter over the task's current hours on every call, replacing the previous
     * one.
     */
    private void setupRecyclerView(final RecyclerView recyclerView) {
        try {

            Context context = recyclerView.getContext();
            ThemeResolver.getTheme(context);

            TaskManager.getInstance(this);
            Task task = getSelectedTask(getIntent());
            List<WorkHour> hours = task.getHours();

            this.adapter = new HoursAdapter(this, hours);

            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(this.adapter);

            //swipe support
            ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                    try {
                        // getAdapterPosition is -1 for a row no longer in the adapter; getHour
                        // then throws, and the catch reports it.
                        int position = viewHolder.getAdapterPosition();
                        adapter.removeItem(position);
                    } catch (Exception e) {
                        ErrorReporter.getInstance().report(TaskHrsViewActivity.this, "remove on swipe", true, e);
                    }
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                            ItemTouchHelper.START | ItemTouchHelper.END);
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return true;
                }

                @Override
                public boolean isItemViewSwipeEnabled() {
                    return true;
                }
            };

            // The helper of the previous resume is detached, so one swipe asks only once.
            if (swipeHelper != null) {
                swipeHelper.attachToRecyclerView(null);
            }
            swipeHelper = new ItemTouchHelper(simpleItemTouchCallback);
            swipeHelper.attachToRecyclerView(recyclerView);

        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "setup rec view", true, e);
        }
    }

    /**
     * The add button passes the same id string on, so ReportTimeActivity resolves the same task.
     * The list itself is built in onResume, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            EdgeToEdge.enable(this);

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_task_hours);

            ThemeApplier.apply(this, null, true, true, true, true, true);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24px);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            final Task task = getSelectedTask(getIntent());
            populateTask(task);

            // Add Button functionality
            View addButton = findViewById(R.id.btn_add);

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TaskHrsViewActivity.this, ReportTimeActivity.class);
                    intent.putExtra("selectedTask", task.getId().getValue().toString());
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "task hrs create", true, e);
        }
    }

    /**
     * Runs after onCreate and again on returning from ReportTimeActivity, so the rebuilt list
     * includes hours added there.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {

            //recycler view
            setupRecyclerView(findViewById(R.id.recycler_plan_items));

        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "task hrs resume", true, e);
        }
    }
}
