/*
 * Robolectric tests that store tasks and work hours through the task manager, open the charts
 * activity on a page and run the main looper until idle. Each test then pulls the Chart a page's
 * view holds, by reflection. Small helpers flatten the plot's data, whether dated series, a
 * category table or pie slices, into one string, so each chart is checked in a single assertion.
 * Every test also requires that nothing was logged under the Planner tag.
 */
package my.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import app.format.DateFormatter;
import category.CategoryTable;
import chart.Chart;
import dates.DateRange;
import labels.SectionLabelFormat;
import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.TaskState;
import my.planner.model.WorkHour;
import my.planner.ui.VelocityViewActivity2;
import pie.PieData;
import time.DatedItem;
import time.DatedSeries;
import time.DatedSeriesSet;
import time.Moment;
import time.WeekPeriod;
import title.TitleText;

/**
 * The charts screen as the start opens it: each page's chart is read back from its DemoView and
 * the stand-in's data. The data tests of pages 0 to 2 write target/chart-<page>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsScreenTest extends AppTestSupport {

    /**
     * Today as a day range; before(n) reaches n days back, so before(13) is the first day of the
     * 14-day window and before(14) lies just outside it.
     */
    private static final DateRange TODAY = new DateRange();

    @After
    public void nothingReported() {
        // Runs after each test, so a run that logged under this tag fails even when every
        // assertion passed.
        assertTrue(ShadowLog.getLogsForTag("Planner").isEmpty());
    }

    @Test
    public void opensOnThePageExtraFragTypeNamesWithThreeIconTabs() {
        // Without the extra the pager starts at page 0; with it, the extra's value is the page
        // opened and resumed.
        assertEquals(0, pager(open(null)).getCurrentItem());
        VelocityViewActivity2 activity = open(2);
        assertEquals(2, pager(activity).getCurrentItem());
        assertTrue(activity.getEffortFragment().isResumed());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(2, tabs.getSelectedTabPosition());
        // Icons are compared by the drawable resource each was created from, in tab order.
        int[] icons = {R.drawable.velocity, R.drawable.hours, R.drawable.cat};
        for (int i = 0; i < 3; i++)
            assertEquals(icons[i], shadowOf(tabs.getTabAt(i).getIcon()).getCreatedFromResId());
    }

    @Test
    public void velocityAddsUpEffortAndClosedEstimatesPerUnit() throws Exception {
        Category lead = manager().getCategories().get(0);
        // Monday of last week: work falls a week before it, on it and two days after it, and both
        // closes fall in its week, so the daily and the weekly views group the same data
        // differently.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        Task write = storeTask("Write", null, lead, 120);
        hours(write, day(monday.minusWeeks(1)), 30, day(monday), 60, day(monday.plusDays(2)), 90);
        close(write, monday.plusDays(1));
        close(storeTask("Read", null, lead, 60), monday.plusDays(3));

        VelocityViewActivity2 activity = open(null);
        Chart chart = chart(activity.getVelocityFragment(), R.id.velocity_demo_view);
        // Daily: 30, 60 and 90 minutes give 0.5, 1.0 and 1.5 hours, and the closed estimates of
        // 120 and 60 minutes give 2.0 and 1.0 on their close days. The subtitle starts at the
        // earliest work hour.
        assertEquals("total 0.5 1.0 1.5 | tasks 2.0 1.0", series(chart));
        assertEquals("Since " + DateFormatter.format(day(monday.minusWeeks(1))), subtitle(chart));

        Spinner units = activity.findViewById(R.id.time_unit_select);
        units.setSelection(2);
        idle();
        assertEquals("Weekly", units.getSelectedItem().toString());
        chart = chart(activity.getVelocityFragment(), R.id.velocity_demo_view);
        // Weekly: the first week keeps 0.5 hours, the Monday and Wednesday work add up to 1.0 +
        // 1.5 = 2.5, and both closes fall in one week, for 2.0 + 1.0 = 3.0.
        assertEquals("total 0.5 2.5 | tasks 3.0", series(chart));
        DatedSeries total = ((DatedSeriesSet) getField(chart.getPlot(), "data")).getSeries().get(0);
        // The second total bucket is the week that starts on that Monday.
        assertEquals(new WeekPeriod(day(monday).getStart().toDate()),
                total.getItems().get(1).getPeriod());
        shot(activity, 0);
    }

    @Test
    public void hoursByCategoryShowsHoursAndTasksOfTheLast14Days() throws Exception {
        List<Category> categories = manager().getCategories();
        hours(storeTask("A", null, categories.get(0), 600),
                TODAY, 60, TODAY.before(13), 30, TODAY.before(14), 600);
        hours(storeTask("B", null, categories.get(0), 600), TODAY.before(5), 120);
        hours(storeTask("C", null, categories.get(2), 60), TODAY, 45);
        // A task without a category gets no column, so D's hour shows in neither row.
        hours(storeTask("D", null, null, 60), TODAY, 60);

        VelocityViewActivity2 activity = open(1);
        Chart chart = chart(activity.getHoursFragment(), R.id.demo_view);
        // The tasks row counts the tasks with any hour in the window: A and B for Leading, C for
        // Regular.
        assertEquals("total[Leading=3.5, Regular=0.75] tasks[Leading=2.0, Regular=1.0]", table(chart));
        assertEquals(DateFormatter.format(TODAY.before(13)) + " - " + DateFormatter.format(TODAY),
                subtitle(chart));
        shot(activity, 1);
    }

    @Test
    public void categoryPieHasASliceOfHoursPerCategoryLabelledWithItsShare() throws Exception {
        List<Category> categories = manager().getCategories();
        // The 600 minutes from 20 days back are outside the window, so A's slice is 2.0 hours.
        hours(storeTask("A", null, categories.get(0), 600), TODAY, 120, TODAY.before(20), 600);
        hours(storeTask("B", null, categories.get(1), 600), TODAY.before(3), 60);
        hours(storeTask("C", null, categories.get(2), 60), TODAY.before(13), 60);

        VelocityViewActivity2 activity = open(2);
        Chart chart = chart(activity.getEffortFragment(), R.id.pie_demo_view);
        // Shares come from the 4.0-hour total: 2.0 hours is 50% and each 1.0 hour is 25%.
        assertEquals("[2.0 Leading (50%), 1.0 Reaching goals (25%), 1.0 Regular (25%)]", pie(chart));
        // Only the Leading slice is pulled out, by 0.2.
        assertEquals("{Leading=0.2}", getField(chart.getPlot(), "explodePercents").toString());
        shot(activity, 2);
    }

    @Test
    public void categorySpinnerRedrawsEveryPageAndALaterPageStartsWithIt() {
        List<Category> categories = manager().getCategories();
        hours(storeTask("A", null, categories.get(0), 600), TODAY, 60);
        hours(storeTask("C", null, categories.get(2), 60), TODAY, 30);

        VelocityViewActivity2 activity = open(null);
        // Opened on page 0, the pie page has not been given a view yet.
        assertNull(activity.getEffortFragment().getView());
        Toolbar toolbar = activity.findViewById(R.id.toolbar_include);
        Spinner filter = (Spinner) toolbar.getMenu().findItem(R.id.cat_menu_spin).getActionView();
        assertEquals("All categories", filter.getItemAtPosition(0).toString());
        Fragment velocity = activity.getVelocityFragment();
        // Both tasks were worked today, so the day's total is 1.0 + 0.5 = 1.5 hours; with no
        // closed task, the tasks series has no values.
        assertEquals("total 1.5 | tasks", series(chart(velocity, R.id.velocity_demo_view)));

        // Position 0 is the all-categories entry, so position 3 is the third category, Regular.
        filter.setSelection(3);
        idle();
        assertEquals("Regular", filter.getSelectedItem().toString());
        assertEquals("total 0.5 | tasks", series(chart(velocity, R.id.velocity_demo_view)));
        assertEquals("total[Regular=0.5] tasks[Regular=1.0]",
                table(chart(activity.getHoursFragment(), R.id.demo_view)));
        // The pie page is created only after the choice, and must already start filtered to
        // Regular.
        pager(activity).setCurrentItem(2);
        idle();
        assertEquals("[0.5 Regular (100%)]", pie(chart(activity.getEffortFragment(), R.id.pie_demo_view)));
    }

    private static VelocityViewActivity2 open(Integer page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VelocityViewActivity2.class);
        if (page != null)
            intent.putExtra("extraFragType", page.intValue());
        // setup drives the activity through create, start and resume; idle then runs the work
        // posted to the main looper.
        VelocityViewActivity2 activity =
                Robolectric.buildActivity(VelocityViewActivity2.class, intent).setup().get();
        idle();
        return activity;
    }

    private static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.container);
    }

    private static DateRange day(LocalDate day) {
        return new DateRange(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    /** Adds work hours given as (day, minutes) pairs, and stores the task. */
    private void hours(Task task, Object... dayMinutes) {
        // Arguments alternate a DateRange and an Integer count of minutes; a wrong type throws
        // ClassCastException, and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dayMinutes.length; i += 2)
            task.addHours(new WorkHour(task.getId(), (DateRange) dayMinutes[i],
                    (Integer) dayMinutes[i + 1]));
        manager().updateTask(task);
    }

    private void close(Task task, LocalDate day) {
        task.setState(TaskState.Closed);
        task.setCloseDate(new Moment(day.atTime(17, 0)));
        manager().updateTask(task);
    }

    private static Chart chart(Fragment page, int id) {
        // Reads DemoView's private chart field; the page must already have a view, or getView()
        // returns null and the lookup throws.
        return getField(page.getView().findViewById(id), "chart");
    }

    private static String subtitle(Chart chart) {
        List<TitleText> subtitles = getField(chart, "subtitles");
        return getField(subtitles.get(0), "text");
    }

    /** Each dated series: its name, then its values in time order. */
    private static String series(Chart chart) {
        List<String> out = new ArrayList<>();
        for (DatedSeries s : ((DatedSeriesSet) getField(chart.getPlot(), "data")).getSeries()) {
            StringBuilder b = new StringBuilder(s.getName());
            // Each value is appended after a space, so a series with no items prints only its
            // name, as "tasks" does.
            for (DatedItem item : s.getItems())
                b.append(' ').append(item.getValue());
            out.add(b.toString());
        }
        return String.join(" | ", out);
    }

    /** Each row of the category table with its cells, column=value. */
    private static String table(Chart chart) {
        CategoryTable t = getField(chart.getPlot(), "data");
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < t.getRowKeys().size(); r++) {
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < t.getColumnKeys().size(); c++)
                cells.add(t.getColumnKeys().get(c) + "=" + t.getValue(r, c));
            // Rows are joined by single spaces, and each row's cells print in list brackets after
            // the row key.
            b.append(r == 0 ? "" : " ").append(t.getRowKeys().get(r)).append(cells);
        }
        return b.toString();
    }

    /** Each slice: its hours and its label, as the pie's label format gives it. */
    private static String pie(Chart chart) {
        PieData data = getField(chart.getPlot(), "data");
        SectionLabelFormat format = getField(chart.getPlot(), "labelFormat");
        double total = 0;
        // The total is summed from the slices, so the label format can state each slice's share.
        for (Comparable key : data.getKeys())
            total += data.getValue(key);
        List<String> labels = new ArrayList<>();
        for (Comparable key : data.getKeys())
            labels.add(data.getValue(key) + " " + format.format(key, data.getValue(key), total));
        return labels.toString();
    }

    private static void shot(Activity activity, int page) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because its size sets the bitmap's size.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The target directory must already exist, or opening the stream throws; PNG is lossless,
        // so the quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream("target/chart-" + page + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
