/*
 * Shows a velocity bar chart with a time-unit spinner. onCreateView inflates the layout and
 * registers a stateful ChartSelectionListener with the host VelocityViewActivity2. It also wires
 * the spinner to the same listener. The listener remembers the last category and unit, so a change
 * to either redraws the chart with the other kept. Each redraw loads all tasks into a
 * VelocityDataSource, adds effort and velocity series to a TimeSeriesChartBuilder, and sets the
 * chart on the DemoView.
 */
package app.planner.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import dates.DateRange;
import stats.VelocityDataSource;
import theme.ChartPalette;
import theme.ThemeResolver;
import app.attrs.ErrorReporter;
import spinner.SpinnerAdapterFactory;
import spinner.SpinnerItem;
import app.format.DateFormatter;
import my.planner.R;
import my.planner.model.Category;
import my.planner.model.statistics.TimeSeriesItem;
import my.planner.ui.VelocityViewActivity2;
import my.planner.ui.components.charts.DemoView;
import my.planner.ui.components.charts.TimeSeriesChartBuilder;
import my.planner.ui.components.charts.ChartStyle;

public class VelocityChartFragment extends Fragment {

    /**
     * Protected so a subclass can supply a different spinner. A missing id returns null, which
     * makes setupUnitSpinner fail and report.
     */
    protected Spinner findUnitSpinner(View view) {
        return view.findViewById(R.id.time_unit_select);
    }

    protected DemoView findChartView(View view) {
        return view.findViewById(R.id.velocity_demo_view);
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
        final View view = inflater.inflate(R.layout.velocity_fragment, null);
        final ChartSelectionListener li = createListener(view);

        ((VelocityViewActivity2)this.getActivity()).addListener(this.getClass().getName(),li);

        // Receives the same listener instance, so spinner choices and activity callbacks update
        // one shared pair of unit and category.
        this.setupUnitSpinner(view,li);

        return view;
    }

    private ChartSelectionListener createListener(final View view) {
        return new ChartSelectionListener() {

            // State shared by both callbacks. It starts at Day and the generic category, so the
            // first callback redraws with those defaults for the value not given.
            private TimeSeriesItem.TimeUnit unit = TimeSeriesItem.TimeUnit.Day;
            private Category category = Category.GENERIC_CATEGORY;

            @Override
            public void onTimeUnitSelected(TimeSeriesItem.TimeUnit unit) {
                // this.unit is the field. The parameter of the same name shadows it, so the
                // qualifier is needed.
                this.unit = unit;
                showVelocityChart(view,category,unit);
            }

            @Override
            public void onCategorySelected(Category cat) {
                this.category = cat;
                showVelocityChart(view,cat,unit);
            }
        };
    }


    /**
     * Any exception in loading tasks or building the chart is caught and reported under "show vel
     * chart" instead of propagating to the spinner or activity callback.
     */
    private void showVelocityChart(View view,Category category, TimeSeriesItem.TimeUnit unit) {
        try {
            final VelocityDataSource ds = new VelocityDataSource();
            ds.setTasks(TaskManager.getInstance(requireContext()).getTasks());

            // Both series are computed for the same category before getRange is read.
            final Collection allVelocity = ds.velocityFor(category);
            final Collection allEffort = ds.effortFor(category);

            Context context = view.getContext();

            String title = context.getString(R.string.velocity_chart);
            DateRange range = ds.getRange();
            // A null range gives the subtitle "...". Otherwise the subtitle is the localized
            // prefix, a space, and the formatted range.
            String subtitle = range == null ? "..." :
                (context.getString(R.string.for_last)) + " " + DateFormatter.formatRange(range);

            ChartPalette pal = new ChartPalette(ThemeResolver.getTheme(context));

            TimeSeriesChartBuilder builder = new TimeSeriesChartBuilder(title,subtitle,pal,ThemeResolver.getTheme(context));
            // Set before the series are added. The unit comes from the listener state, not from
            // the spinner.
            builder.setTimeUnit(unit);

            // Effort is labelled with the total string and velocity with the tasks string.
            builder.addTimeSeries(context.getString(R.string.total),allEffort);
            builder.addTimeSeries(context.getString(R.string.tasks),allVelocity);
            builder.createChart(ChartStyle.Bars);

            DemoView dv = findChartView(view);
            dv.setChart(builder.getChart());
        }
        catch (Exception e) {
            ErrorReporter.getInstance().report(requireContext(), "show vel chart", true,e);
        }
    }

    /**
     * Any failure while building the adapter or listener is caught and reported under "chart vel
     * units". The spinner is then left partly configured.
     */
    private void setupUnitSpinner(View view, final ChartSelectionListener listener) {

        try {
            final Spinner spinner = findUnitSpinner(view);

            // Spinner order is Day, Month, Week. The first entry, Day, matches the listener's
            // starting unit.
            List<TimeSeriesItem.TimeUnit> units = Arrays.asList(
                new TimeSeriesItem.TimeUnit[] {TimeSeriesItem.TimeUnit.Day,
                        TimeSeriesItem.TimeUnit.Month, TimeSeriesItem.TimeUnit.Week}
            );

            SpinnerAdapterFactory.ItemConverter timeUnitSpinnerConverter = new SpinnerAdapterFactory.ItemConverter() {
                @Override
                public Object convert(Object timeUnit) {
                    // Called by the adapter factory for each entry of units.
                    return toItem((TimeSeriesItem.TimeUnit) timeUnit);
                }

                public SpinnerItem toItem(TimeSeriesItem.TimeUnit unit) {
                    // Each known unit gets a localized label. Any other unit would show "?".
                    switch (unit) {
                        case Day:
                            return new SpinnerItem(unit,VelocityChartFragment.this.getString(R.string.daily));
                        case Week:
                            return new SpinnerItem(unit,VelocityChartFragment.this.getString(R.string.weekly));
                        case Month:
                            return new SpinnerItem(unit,VelocityChartFragment.this.getString(R.string.monthly));
                        default:
                            return new SpinnerItem(unit,"?");
                    }
                }
            };

            // Each spinner entry is the SpinnerItem the converter built, wrapping its TimeUnit as
            // the value.
            spinner.setAdapter(SpinnerAdapterFactory.create(getActivity(),units,timeUnitSpinnerConverter));

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Reads the selection back from the spinner rather than using the position i,
                    // then unwraps the TimeUnit from the SpinnerItem.
                    TimeSeriesItem.TimeUnit unit = (TimeSeriesItem.TimeUnit) ((SpinnerItem) spinner.getSelectedItem()).getValue();
                    listener.onTimeUnitSelected(unit);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            // getActivity is passed to the adapter factory above without a null check, so a
            // detached fragment would also end up here.
            ErrorReporter.getInstance().report(requireContext(), "chart vel units", true,e);
        }
    }
}
