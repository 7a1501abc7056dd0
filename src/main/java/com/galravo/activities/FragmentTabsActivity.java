/*
 * Gives subclasses a tab screen in one call. showTabs sets the layout, adds one tab per label, and
 * backs a ViewPager with an adapter that creates each page from its class name. Two listeners keep
 * tab selection and page selection in step in both directions. Labels and page classes are paired
 * by index, so both need the same length and order.
 */
package com.galravo.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.galravo.R;

/** A screen of fragments in tabs, shown as AepsSttelmentTransferActivity shows its own. */
public abstract class FragmentTabsActivity extends AppCompatActivity {

    /** Shows one tab a label, each holding a new instance of the fragment class at its index. */
    protected void showTabs(String title, String[] labels, final Class<?>... pages) {
        // showTabs replaces the content view, so a subclass calls it once in onCreate after
        // super.onCreate, as BankDetailsActivity does.
        setContentView(R.layout.activity_history_transaction);
        final ViewPager mViewpager = findViewById(R.id.viewPager);
        TabLayout mTabs = findViewById(R.id.tabs);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(title);

        for (String label : labels) {
            mTabs.addTab(mTabs.newTab().setText(label));
        }
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragment.instantiate builds each page through a public no-argument constructor.
                // The state adapter may create a page again after it has been dropped.
                return Fragment.instantiate(FragmentTabsActivity.this, pages[position].getName());
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs));
        mTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
