/*
 * Draws a vertical bar chart for one category. onCreateView inflates the layout and registers an
 * anonymous ChartSelectionListener with the hosting VelocityViewActivity2. When a category is
 * selected, showCategoryChart loads all tasks from the TaskManager singleton into a
 * ChartDataSource. It then builds two series with a ChartBuilder and hands the chart to the
 * DemoView in the inflated layout. Time-unit selections are ignored here, and the chart always
 * uses days.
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

public class CategoryBarFragment extends Fragment {

    /**
     * Protected so a subclass can draw into a different view id. findViewById returns null when
     * the layout has no view with that id.
     */
    protected DemoView findChartView(View view) {
        return view.findViewById(R.id.demo_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null root, so the root element's layout params from the container are
        // not applied. The fragment system attaches the returned view.
        final View view = inflater.inflate(R.layout.category_bar_fragment, null);
        final ChartSelectionListener li = createListener(view);

        VelocityViewActivity2 act = (VelocityViewActivity2) this.getActivity();
        // getActivity is null when the fragment is not attached. In that case no listener is
        // registered and no chart is ever drawn. The cast requires the host to be a
        // VelocityViewActivity2.
        if (act != null) {
            // The key is the runtime class name, so a subclass registers under its own name rather
            // than this one.
            act.addListener(this.getClass().getName(),li);
        }
        return view;
    }

    private ChartSelectionListener createListener(final View view) {
        return new ChartSelectionListener() {
            @Override
            public void onTimeUnitSelected(TimeSeriesItem.TimeUnit unit) {

            }

            @Override
            public void onCategorySelected(Category cat) {
                // Uses the view captured in onCreateView. The chart is rebuilt from scratch on
                // each category selection.
                showCategoryChart(view,cat);
            }
        };
    }

    /**
     * Every exception from loading, building or drawing is caught and passed to ErrorReporter, so
     * it does not propagate to whoever fired the selection.
     */
    private void showCategoryChart(View view, Category cat) {
        try {
            final ChartDataSource ds = new ChartDataSource();
            ds.setTasks(TaskManager.getInstance(requireContext()).getTasks());
            ds.setMode(2);

            final DateRange range = new DateRange();

            String title = view.getContext().getString(R.string.categories);
            String subtitle = DateFormatter.format(range.before(13)) + " - " + DateFormatter.format(range);

            ChartPalette pal = new ChartPalette(ThemeResolver.getTheme(view.getContext()));
            // Only landscape sets the builder's horizontal flag. Portrait and undefined
            // orientations pass false.
            boolean horz = view.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            ChartBuilder builder = new ChartBuilder(title,subtitle,pal,ThemeResolver.getTheme(view.getContext()),horz);

            // clear is called before the time unit and series are set.
            builder.clear();
            builder.setTimeUnit(TimeSeriesItem.TimeUnit.Day);
            // Two series for the same category share the chart: the values from valuesFor under
            // the total label, and the counts from countsFor under the tasks label.
            builder.addSeries(view.getContext().getString(R.string.total),ds.valuesFor(cat));
            builder.addSeries(view.getContext().getString(R.string.tasks),ds.countsFor(cat));
            builder.setType(ChartType.Vert2dBars);

            DemoView dv = findChartView(view);
            // The DemoView must exist in the layout, or the NullPointerException is caught and
            // reported above.
            dv.setChart(builder.getChart());
        } catch (Exception e) {
            ErrorReporter.getInstance().report(requireContext(), "show cat chart", true,e);
        }
    }
}
