/*
 * Supplies the fragments for a single-page ViewPager2, creating a new TrainingTestSlide01Fragment
 * for whatever position is asked for.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sliders.TrainingTestSlide01Fragment

class TrainingTestViewPagerAdapter (fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                TrainingTestSlide01Fragment.newInstance()
            }
            else -> {
                TrainingTestSlide01Fragment.newInstance()
            }
        }
    }

    /**
     * With a count of 1, ViewPager2 only asks for position 0, so the else branch runs only if this
     * count is raised.
     */
    override fun getItemCount() = 1
}
