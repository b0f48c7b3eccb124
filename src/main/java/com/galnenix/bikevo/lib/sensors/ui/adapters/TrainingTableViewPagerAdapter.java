/*
 * Gives a ViewPager one TrainingTableFragment page per TrainingTable in the list from the
 * constructor. Because it extends FragmentStatePagerAdapter, fragments that move out of range are
 * destroyed and rebuilt later through getItem, each time from the table at that position.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galnenix.bikevo.lib.sensors.models.tables.TrainingTable;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TrainingTableFragment;

import java.util.List;

public class TrainingTableViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<TrainingTable> mTables;

    public TrainingTableViewPagerAdapter(FragmentManager fm, List<TrainingTable> steps) {
        super(fm);
        mTables = steps;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, so changes to the list reach pages that are
        // created afterwards.
        return TrainingTableFragment.newInstance(mTables.get(position));
    }

    @Override
    public int getCount() {
        // A null list yields no pages, so getItem is never called on it.
        return mTables != null ? mTables.size() : 0;
    }
}
