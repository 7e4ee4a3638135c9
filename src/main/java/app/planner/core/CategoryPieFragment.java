/*
 * Draws a pie chart for one category. The layout is the same as the bar fragment's, but the pie
 * fragment uses its own layout and view id. onCreateView registers an anonymous
 * ChartSelectionListener with the hosting VelocityViewActivity2. On a category selection,
 * showPieChart loads all tasks into a ChartDataSource and adds one series of that category's
 * values to a ChartBuilder. It then sets the pie chart on the DemoView. Time-unit selections are
 * ignored.
 */
package app.planner.core;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dates.DateRange;
import stats.ChartDataSource;
import theme.ChartPalette;
import theme.ThemeResolver;
import app.attrs.ErrorReporter;
import app.format.DateFormatter;
import my.planner.R;
import my.planner.model.Category;
import my.planner.model.statistics.TimeSeriesItem;
import my.planner.ui.VelocityViewActivity2;
import my.planner.ui.components.charts.ChartBuilder;
import my.planner.ui.components.charts.ChartType;
import my.planner.ui.components.charts.DemoView;

public class CategoryPieFragment extends Fragment {

    /**
     * Protected so a subclass can target a different view id. The result is null if the layout has
     * no pie_demo_view.
     */
    protected DemoView findChartView(View view) {
        return view.findViewById(R.id.pie_demo_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null root, so the container's layout params are not applied to the root
        // element.
        final View view = inflater.inflate(R.layout.category_pie_fragment, null);
        final ChartSelectionListener li = createListener(view);

        VelocityViewActivity2 act = (VelocityViewActivity2) this.getActivity();
        // The key is the runtime class name. The cast requires the host to be a
        // VelocityViewActivity2.
        act.addListener(this.getClass().getName(),li);
        return view;
    }

    private ChartSelectionListener createListener(final View view) {
        return new ChartSelectionListener() {
            @Override
            public void onTimeUnitSelected(TimeSeriesItem.TimeUnit unit) {

            }

            @Override
            public void onCategorySelected(Category cat) {
                // Rebuilds the chart from scratch in the view captured at creation, once per
                // selection.
                showPieChart(view,cat);
            }
        };
    }

    /**
     * Any exception while loading tasks or building the chart is caught and reported under "create
     * pie" instead of propagating.
     */
    private void showPieChart(View view, Category cat) {
        try {
            final ChartDataSource ds = new ChartDataSource();
            ds.setTasks(TaskManager.getInstance(requireContext()).getTasks());
            ds.setMode(2);

            final DateRange range = new DateRange();

            String title = view.getContext().getString(R.string.categories_list);
            String subtitle = DateFormatter.format(range.before(13)) + " - " + DateFormatter.format(range);

            ChartPalette pal = new ChartPalette(ThemeResolver.getTheme(view.getContext()));
            // True only in landscape. This is passed to the builder as its horizontal flag even
            // though the chart type is Pie.
            boolean horz = view.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            ChartBuilder builder = new ChartBuilder(title,subtitle,pal,ThemeResolver.getTheme(view.getContext()),horz);

            builder.clear();
            builder.setTimeUnit(TimeSeriesItem.TimeUnit.Day);
            // Only the values series is added. The count series used by the bar chart is not drawn
            // here.
            builder.addSeries(view.getContext().getString(R.string.total),ds.valuesFor(cat));
            builder.setType(ChartType.Pie);

            DemoView dv = findChartView(view);
            dv.setChart(builder.getChart());

        } catch (Exception e) {
            ErrorReporter.getInstance().report(requireContext(), "create pie", true,e);
        }
    }
}
