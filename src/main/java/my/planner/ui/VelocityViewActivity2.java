/*
 * Hosts three chart fragments in a tabbed ViewPager, with a category spinner in the toolbar menu
 * that filters them. Fragments register through addListener under a tag. When the spinner
 * selection changes, the activity replaces its current CategorySelection and calls
 * onCategorySelected on every registered listener. A listener that registers later receives the
 * current category at once, so it does not matter whether it registers before or after the spinner
 * is set up. The starting tab comes from the "extraFragType" intent extra.
 */
package my.planner.ui;

import my.planner.R;

import app.attrs.ErrorReporter;
import app.planner.core.CategoryBarFragment;
import app.planner.core.CategoryPieFragment;
import app.planner.core.CategorySelection;
import app.planner.core.ChartSelectionListener;
import app.planner.core.TaskManager;
import app.planner.core.VelocityChartFragment;

import theme.ThemeApplier;

import spinner.SpinnerAdapterFactory;
import spinner.SpinnerItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.planner.model.Category;

public class VelocityViewActivity2 extends androidx.appcompat.app.AppCompatActivity {

    private CategoryBarFragment hoursFragment = null;
    private VelocityChartFragment velocityFragment = null;
    private CategoryPieFragment effortFragment = null;

    private FragmentsAdapter pagerAdapter;

    /**
     * Keyed by tag, so registering again under the same tag replaces the earlier listener. The map
     * is raw, so values are cast back to ChartSelectionListener when they are notified.
     */
    private Map listeners = new HashMap<Object, ChartSelectionListener>();
    /**
     * Holds the default selection until the spinner reports a choice. Listeners that register in
     * the meantime receive this default category.
     */
    private CategorySelection categoryFilter = CategorySelection.createDefault();

    /**
     * The order of the adds fixes the page positions: 0 is velocity, 1 is hours and 2 is effort.
     * The tab icons and the "extraFragType" index both rely on this order.
     */
    private void setupPager(ViewPager viewPager) {
        try {
            pagerAdapter = new VelocityViewActivity2.FragmentsAdapter(getSupportFragmentManager());

            pagerAdapter.addFragment(getVelocityFragment());
            pagerAdapter.addFragment(getHoursFragment());
            pagerAdapter.addFragment(getEffortFragment());

            viewPager.setAdapter(pagerAdapter);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "set view pager", true, e);
        }
    }

    /**
     * This getter and the two below create their fragment on first call and return the same
     * instance afterwards. The pager and any other caller therefore share one fragment per type.
     */
    public CategoryPieFragment getEffortFragment() {
        if (effortFragment == null)
            effortFragment = new CategoryPieFragment();
        return effortFragment;
    }

    public VelocityChartFragment getVelocityFragment() {
        if (velocityFragment == null)
            velocityFragment = new VelocityChartFragment();
        return velocityFragment;
    }

    public CategoryBarFragment getHoursFragment() {
        if (hoursFragment == null)
            hoursFragment = new CategoryBarFragment();
        return hoursFragment;
    }

    /**
     * Calls the new listener right away with the current category, so it starts out matching the
     * spinner.
     */
    public void addListener(String tag, ChartSelectionListener listener) {
        listeners.put(tag, listener);
        listener.onCategorySelected(categoryFilter.getCategory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            EdgeToEdge.enable(this);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_velocity_view_2);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "charts view create", true, e);
            return;
        }

        try {
            ThemeApplier.apply(this, null, true, true, true, true, true);

            Toolbar toolbar = findViewById(R.id.toolbar_include);

            this.setSupportActionBar(toolbar);

            androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.backward);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            ViewPager pager = findViewById(R.id.container);
            if (pager != null) {
                setupPager(pager);
                Intent intent = getIntent();
                // The extra selects the starting page by position and defaults to 0, the velocity
                // chart. It is applied after setupPager has set the adapter.
                int position = intent.getIntExtra("extraFragType", 0);
                pager.setCurrentItem(position);

                TabLayout tabLayout = findViewById(R.id.tabLayout);

                // setupWithViewPager creates one tab for each page. Tabs 0 to 2 exist below only
                // because setupPager added three fragments.
                tabLayout.setupWithViewPager(pager);

                tabLayout.getTabAt(0).setIcon(R.drawable.velocity);
                tabLayout.getTabAt(1).setIcon(R.drawable.hours);
                tabLayout.getTabAt(2).setIcon(R.drawable.cat);


            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(this, "charts view create", true, e);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chart_menu, menu);

        MenuItem item = menu.findItem(R.id.cat_menu_spin);

        final Spinner categoryFilterSpinner = (Spinner) item.getActionView();

        TaskManager manager = TaskManager.getInstance(this);
        List<Category> categories = manager.getCategories();
        // The generic category is inserted at position 0, so it is the spinner's first entry. The
        // insertion changes the list returned by getCategories.
        categories.add(0, Category.GENERIC_CATEGORY);

        final String genericLabel = getString(R.string.all_categories);

        SpinnerAdapterFactory.ItemConverter<Category> converter = new SpinnerAdapterFactory.ItemConverter<Category>() {
            @Override
            public SpinnerItem<Category> convert(Category category) {
                // Only the generic entry overrides toString, which makes the spinner show the
                // localized "all categories" label. Other entries use SpinnerItem's own toString.
                if (Category.GENERIC_CATEGORY.equals(category)) {
                    return new SpinnerItem<Category>(category) {
                        @Override
                        public String toString() {
                            return genericLabel;
                        }
                    };
                } else {
                    return new SpinnerItem<Category>(category);
                }

            }
        };

        SpinnerAdapter catSpinnerAdapter = SpinnerAdapterFactory.create(this, categories, converter);

        categoryFilterSpinner.setAdapter(catSpinnerAdapter);

        categoryFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    SpinnerItem<Category> categoryItem = (SpinnerItem<Category>) categoryFilterSpinner.getSelectedItem();
                    Category category = categoryItem.getValue();

                    // The filter is replaced before the loop runs. Listeners notified now and
                    // listeners that register later through addListener therefore see the same
                    // category.
                    categoryFilter = new CategorySelection(category);

                    for (Object selectionListener : listeners.values()) {
                        ((ChartSelectionListener) selectionListener).onCategorySelected(category);
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(VelocityViewActivity2.this, "chars cat selected", true, e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        return true;
    }

    /**
     * A FragmentPagerAdapter over a list that setupPager fills before calling setAdapter. getItem
     * returns the stored instance for each position instead of building a new one.
     */
    static class FragmentsAdapter extends FragmentPagerAdapter {
        private final List fragments = new ArrayList<Fragment>();

        private Fragment currentFragment;

        FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns POSITION_NONE for any object other than currentFragment, which tells the pager
         * to drop that page when the data set changes. When the object matches, the field is
         * cleared and the default position is returned.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object != currentFragment)
                return POSITION_NONE;
            else {
                currentFragment = null;
                return super.getItemPosition(object);
            }
        }

        @Override
        public Fragment getItem(int pos) {
            return (Fragment) fragments.get(pos);
        }

        void addFragment(Fragment fragment) {

            fragments.add(fragment);
        }

    }


}
