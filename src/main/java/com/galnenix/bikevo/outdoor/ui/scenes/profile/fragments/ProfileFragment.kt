package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileBinding
import com.galnenix.bikevo.outdoor.models.responses.myprofile.MyProfileResponse
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfilePagerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileFragTypes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileViewModel

/**
 * Main fragment for profile feature
 *
 * @property binding fragment one-way binding object
 * @property viewModelShared shared view model for profile feature
 */
class ProfileFragment : Fragment() {

    /* Binding */
    private lateinit var binding: FragmentProfileBinding

    /* ViewModel */
    private val viewModelShared by activityViewModels<ProfileViewModel>()

    /**
     * Get view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup one-way binding
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Observer
        setupObserver()
        // Get my profile
        viewModelShared.getMyProfile()
        // Show progress
        binding.progress.root.visibility = View.VISIBLE
        // Return root view
        return binding.root
    }

    /**
     * On profile feature response
     *
     * @param myProfile my profile response
     */
    private fun onProfile(myProfile: MyProfileResponse?) {

        // Get view pager
        val viewPager = binding.profileViewPager
        // Pager adapter
        viewPager.adapter =
            ProfilePagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                myProfile
            )

        // Get tab
        val tabLayout = binding.profileTabLayout
        // Tab mediator
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(ProfileFragTypes.values()[position].titleResId)
        }.attach()
    }

    /**
     * Setup observers
     */
    private fun setupObserver() {
        // Listen for profile view model use cases
        viewModelShared.useCaseProfileData.observe(viewLifecycleOwner) {
            // Get value
            val value = it.getContentIfNotHandled()

            // Check
            if (value != null) {
                // Check
                when (value) {
                    is ProfileViewModel.ProfileDataUseCase.ResponsePositive -> {
                        // On profile
                        onProfile(value.profile)
                    }

                    is ProfileViewModel.ProfileDataUseCase.ResponseError -> {
                        // On profile
                        onProfile(null)
                    }
                }

                // Hide loading
                binding.progress.root.visibility = View.GONE
            }
        }
    }
}
