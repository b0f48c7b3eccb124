/*
 * Pages through training-day question slides with ViewPager2, one page per inner list of uiItems.
 * Each page is a slides fragment built from that list, and an empty outer list yields no pages.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments.MicrocycleFeedbackTrainingDaysQuestionsSlidesFragment
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType

class MacrocycleFeedbackTrainingQuestionsViewPagerAdapter(
    fragment: Fragment,
    val uiItems: List<List<MicrocycleFeedbackTrainingDaysItemType>>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return uiItems.size
    }

    /**
     * Builds a fresh fragment from uiItems on every call, so a page recreated by
     * FragmentStateAdapter gets the same list again.
     */
    override fun createFragment(position: Int): Fragment {
        return MicrocycleFeedbackTrainingDaysQuestionsSlidesFragment.newInstance(uiItems[position])
    }

}
