/*
 * Supplies the profile pager's pages, one per ProfileFragTypes constant. It picks the engine, zone
 * or my-profile fragment by matching the position against constant ordinals. The engine and zone
 * pages receive their profile section only when that section is non-null, status is not NOTEST and
 * hasTest is true.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.galnenix.bikevo.outdoor.models.enums.ResponseState
import com.galnenix.bikevo.outdoor.models.responses.myprofile.MyProfileResponse
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileFragTypes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileMyEngineFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileMyProfileFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileZoneFragment

class ProfilePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val myProfile: MyProfileResponse?
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return ProfileFragTypes.values().size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            ProfileFragTypes.MY_ENGINE.ordinal -> {
                // Example: a status of "notest" in any letter case, or hasTest false, gives the
                // fragment null even when engine is set. Because myProfile is a val, the null
                // check lets the later accesses skip the safe call.
                if(myProfile?.engine != null && !myProfile.status.equals(
                        ResponseState.NOTEST.name,
                        true
                    ) && myProfile.hasTest) ProfileMyEngineFragment.newInstance(
                    myProfile.engine
                )
                else ProfileMyEngineFragment.newInstance(null)
            }
            ProfileFragTypes.ZONE.ordinal -> if(myProfile?.zones != null && !myProfile.status.equals(
                    ResponseState.NOTEST.name,
                    true
                ) && myProfile.hasTest
            )
                ProfileZoneFragment.newInstance(
                    myProfile.zones
                )
            else ProfileZoneFragment.newInstance(null)
            else -> {
                ProfileMyProfileFragment.newInstance()
            }
        }
    }
}
