/*
 * Gives a ViewPager2 two slide fragments, building a new fragment instance each time a position is
 * requested.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.fragments.FreeTrainingSlide01Fragment
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.fragments.FreeTrainingSlide02Fragment

class FreeTrainingViewPager2Adapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    enum class FRAGMENT_TYPE(val frag: Fragment) {
        SLIDE01(FreeTrainingSlide01Fragment()),
        SLIDE02(FreeTrainingSlide02Fragment())
    }

    override fun createFragment(position: Int): Fragment {
        // The position indexes the enum's declaration order, so 0 gives slide 1 and 1 gives slide
        // 2; any position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return when (FRAGMENT_TYPE.values()[position]) {
            FRAGMENT_TYPE.SLIDE01 -> FreeTrainingSlide01Fragment()
            FRAGMENT_TYPE.SLIDE02 -> FreeTrainingSlide02Fragment()
        }
    }

    override fun getItemCount(): Int {
        // Fixed at 2, matching the two enum entries that createFragment maps.
        return 2
    }
}
