/*
 * Supplies the pager's pages by position. FragmentPagerAdapter calls getItem only when it has no
 * fragment for that page yet, and then keeps the fragment it got.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galnenix.bikevo.lib.sensors.ui.fragments.starttrainingdata.TrainingDataStep1Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.starttrainingdata.TrainingDataStep2Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.starttrainingdata.TrainingDataStep3Fragment;

/**
 * The three steps of the training data input, in order: dates and volumes, races, top periods.
 */
public class StartTrainingDataViewPagerAdapter extends FragmentPagerAdapter {

    public StartTrainingDataViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls to the third step. getCount keeps positions within
        // 0 to 2, so that branch stands for position 2.
        if (position == 0) {
            return new TrainingDataStep1Fragment();
        } else if (position == 1) {
            return new TrainingDataStep2Fragment();
        } else {
            return new TrainingDataStep3Fragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
