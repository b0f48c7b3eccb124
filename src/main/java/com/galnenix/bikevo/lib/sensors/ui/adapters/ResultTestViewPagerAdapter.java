/*
 * Supplies a ViewPager with test result pages: getItem creates a new chart or table fragment for
 * each position, and getPageTitle looks up the matching title string through the stored Context.
 * Because it extends FragmentStatePagerAdapter, the pager can destroy off-screen fragments and
 * call getItem again later for the same position. getCount sets the page count at three.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.ui.fragments.ResultsChart1Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.ResultsChart2Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.ResultsTable1Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.ResultsTable2Fragment;

public class ResultTestViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept from the constructor only so getPageTitle can resolve string resources.
     */
    private Context context;

    public ResultTestViewPagerAdapter(@NonNull Context c, @NonNull FragmentManager fm) {
        super(fm);
        context = c;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment; a position above 2 falls through to the second chart
        // fragment.
        if (position == 0) {
            return new ResultsChart1Fragment();
        } else if (position == 1) {
            return new ResultsTable1Fragment();
        } else if (position == 2) {
            return new ResultsTable2Fragment();
        } else {
            return new ResultsChart2Fragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // The cases follow getItem's order; any position outside 0 to 3 returns null.
        switch (position) {
            case 0:
                title = context.getString(R.string.pager_result_title_chart_1);
                break;
            case 1:
                title = context.getString(R.string.pager_result_title_table_1);
                break;
            case 2:
                title = context.getString(R.string.pager_result_title_table_2);
                break;
            case 3:
                title = context.getString(R.string.pager_result_title_chart_2);
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * With a count of 3, the pager asks for positions 0, 1 and 2 only.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
