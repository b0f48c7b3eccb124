/*
 * Gives a ViewPager2 hosted inside the given fragment its slide fragments for the critical power
 * test, creating each page through createFragment.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.criticaltest

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest.sliders.CriticalPowerTestSlide01Fragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest.sliders.CriticalPowerTestSlide03Fragment

class CriticalPowerTestViewPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    /**
     * The pager asks createFragment only for positions from 0 up to this count minus one.
     */
    override fun getItemCount(): Int = 1
    /**
     * Position 0 gives the first slide, and any other position gives the Slide03 fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0)
            CriticalPowerTestSlide01Fragment.newInstance()
        else
            CriticalPowerTestSlide03Fragment.newInstance()
    }
}
