/*
 * Shows the rating-test welcome screen, greeting the signed-in user by first name. Its start
 * button opens the data-confirmation step, and its back arrow hands control to the activity's back
 * handling. The greeting is filled in once, when the view is created.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentRatingTestWelcomePageBinding
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class RatingTestWelcomeFragment : BaseFragment() {

    private lateinit var binding: FragmentRatingTestWelcomePageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentRatingTestWelcomePageBinding.inflate(inflater, container, false)

        setupView()
        // Inserts the name into a formatted string resource, so a missing profile or first name
        // leaves an empty slot in the text rather than causing a crash.
        binding.ratingTestWelcomePageDescriptionTv.text = getString(R.string.ts_0_welcome_screen_description, getUserName())

        return binding.root
    }


    private fun setupView() {

        binding.ratingTestWelcomePageStartBtn.setOnClickListener {
            findNavController().navigate(RatingTestWelcomeFragmentDirections.toRatingTestDataConfirmFragment())
        }

        binding.ratingTestWelcomePageBackArrow.setOnClickListener {
            // Goes through the activity's back handling instead of the NavController, so the
            // activity decides what back means here.
            requireActivity().onBackPressed()
        }

    }

    fun getUserName(): String {
       // Returns an empty string when there is no user profile or its first name is null.
       return SessionManager.userProfile?.firstName?:""
    }

}
