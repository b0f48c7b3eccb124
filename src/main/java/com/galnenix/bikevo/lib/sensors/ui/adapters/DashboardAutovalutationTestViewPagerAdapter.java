/*
 * Supplies a ViewPager with autovalutation test result pages: getItem builds a new chart or table
 * fragment for each position, and getPageTitle resolves the matching title string through the
 * stored Context. As a FragmentStatePagerAdapter, it lets the pager destroy off-screen fragments
 * and keep only their saved state, so getItem can be called again for a position already shown.
 * getCount sets the page count at three.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardResultsChart1Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardResultsChart2Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardResultsTable1Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardResultsTable2Fragment;

public class DashboardAutovalutationTestViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Used only by getPageTitle to resolve string resources.
     */
    private Context context;

    public DashboardAutovalutationTestViewPagerAdapter(@NonNull Context c, @NonNull FragmentManager fm) {
        super(fm);
        context = c;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on every call, and any position other than 0, 1 or 2 falls
        // through to the second chart fragment.
        if (position == 0) {
            return new DashboardResultsChart1Fragment();
        } else if (position == 1) {
            return new DashboardResultsTable1Fragment();
        } else if (position == 2) {
            return new DashboardResultsTable2Fragment();
        } else {
            return new DashboardResultsChart2Fragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // The cases follow the same position order as getItem; a position outside 0 to 3 reaches
        // the default branch and yields a null title.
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
     * The pager requests positions from 0 up to one less than this value, so with 3 it asks for
     * positions 0, 1 and 2.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
