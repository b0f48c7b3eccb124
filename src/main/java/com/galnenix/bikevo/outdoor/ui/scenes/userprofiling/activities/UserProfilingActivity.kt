/*
 * Hosts a multi-step profiling questionnaire inside a navigation host, with a progress bar fed by
 * the view model, a footer with next and previous buttons, and a bottom sheet that shows an HTML
 * help page. Each destination change reloads the help page for that step, sets which footer parts
 * and progress bar are visible, and records whether the thank-you step is showing. Back handling
 * reads that record and the sheet flag: it closes an open sheet first, does nothing on the
 * thank-you step, and otherwise pops the navigation stack.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityUserProfilingBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.UserProfilingThankYouPageFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import timber.log.Timber

class UserProfilingActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    private lateinit var binding: ActivityUserProfilingBinding
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<View>

    private val viewModel by viewModels<UserProfilingViewModel>()
    /**
     * The host fragment is looked up in the inflated layout, so this must first be read after
     * setContentView; setupView is the first place that reads it.
     */
    private val navController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.userProfilingNavHostFragment)
                as NavHostFragment
        navHostFragment.navController
    }
    /**
     * True while the help sheet is open; back and the sheet's close button both flip it after
     * closing the sheet.
     */
    private var isWikiShow = false
    /**
     * Set on every destination change; while true and the sheet is closed, back presses are
     * ignored.
     */
    private var isThankYouPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserProfilingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        setupObserver()
    }

    override fun onBackPressed() {
        if (this.isWikiShow) {
            hideWiki()
            this.isWikiShow = !this.isWikiShow
        } else if (!isThankYouPage) {
            val navHostFragment = this.supportFragmentManager.primaryNavigationFragment
            if (navHostFragment is NavHostFragment) {
                val fragments = navHostFragment.childFragmentManager.fragments
                if (fragments.size > 0) {
                    // Only the first child fragment of the host is checked, so this branch runs
                    // when that fragment is the thank-you page.
                    when (fragments[0]) {
                        is UserProfilingThankYouPageFragment -> {
                            goToMain()
                            this.finish()
                        }
                    }
                }
            }
            // This still runs after finish, so the navigation back stack is popped as well.
            super.onBackPressed()
        }
    }

    private fun setupView() {
        binding.apply {
            // The view model's progress values are drawn against this maximum of 10.
            userProfilingLPI.max = 10

            bottomSheetBehavior = BottomSheetBehavior.from(userProfilingWikiBottomSheet.bottomSheet)
            // With a peek height of zero and dragging off, the collapsed sheet is fully hidden and
            // only the buttons can open or close it.
            bottomSheetBehavior.peekHeight = 0
            bottomSheetBehavior.isDraggable = false
        }
        // The destination listener reloads the help page on every later step; the direct call
        // below fills the sheet for the current destination.
        navController.addOnDestinationChangedListener(this)
        wikiPreloading()

        binding.userProfilingFooterControlsLayout.bikevoControlWithWikiNextBtn.setOnClickListener {
            viewModel.onNextButtonClick()
        }

        binding.userProfilingFooterControlsLayout.bikevoControlWithWikiPrevBtn.setOnClickListener {
            // The previous button shares the back logic, so it also closes an open sheet first.
            onBackPressed()
        }

        binding.userProfilingFooterControlsLayout.bikevoControlWithWikiAnimationView.setOnClickListener {
            // The flag is set only when the sheet is collapsed; showWiki checks the same state
            // again before expanding.
            if (bottomSheetBehavior.state == STATE_COLLAPSED)
                this.isWikiShow = true
            showWiki()
        }

        binding.userProfilingWikiBottomSheet.bottomSheetCloseTitleIb.setOnClickListener {
            this.isWikiShow = !this.isWikiShow
            hideWiki()
        }
    }

    private fun setupObserver() {
        // Each progress value emitted by the view model is copied straight onto the bar.
        viewModel.onChangeProgress.observe(this) {
            binding.userProfilingLPI.progress = it
        }
    }

    private fun showWiki() {
        // The state guard makes this a no-op while the sheet is already expanded or moving between
        // states.
        if(bottomSheetBehavior.state == STATE_COLLAPSED) {
            bottomSheetBehavior.state = STATE_EXPANDED
        }
    }

    private fun hideWiki() {
        // As in showWiki, only a fully expanded sheet is collapsed.
        if(bottomSheetBehavior.state == STATE_EXPANDED) {
            bottomSheetBehavior.state = STATE_COLLAPSED
        }
    }

    // Loads the wiki page that matches the current destination
    private fun wikiPreloading() {
        val language = LocaleUtils.getLanguage()
        Timber.tag("UserProfiling").d("language: $language")
        val fileName: String
        // A null current destination, or any step not listed, falls to the else page; for example,
        // with language "en" on QPSensorsFragment the path is
        // "userprofiling/en/sensori_focus.html".
        when(this.navController.currentDestination?.id) {
            R.id.QPAverageRPMFragment -> {
                fileName = "userprofiling/$language/rpm_focus.html"
            }
            R.id.lwpStandardTrainingFragment -> {
                fileName = "userprofiling/$language/focus_scala_di_borg.html"
            }
            R.id.QPValutationTestFragment -> {
                fileName = "userprofiling/$language/test_focus.html"
            }
            R.id.QPSensorsFragment -> {
                fileName = "userprofiling/$language/sensori_focus.html"
            }
            else -> {
                fileName = "userprofiling/$language/obiettivo_focus.html"
            }
        }
        binding.userProfilingWikiBottomSheet.bottomSheetWebView.apply { loadFromAssetFile(fileName) }
    }

    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        this.startActivity(intent)
    }

    /**
     * Runs on each navigation, so the help page and footer always match the step being shown.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        wikiPreloading()
        // The welcome and thank-you steps hide both the footer and the progress bar.
        binding.userProfilingFooterControlsCL.visibility =
            if(setOf(R.id.userProfilingWelcomeFragment,
                    R.id.userProfilingThankYouPageFragment,
                ).contains(destination.id)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.userProfilingLPI.visibility =
            if(setOf(R.id.userProfilingWelcomeFragment,
                    R.id.userProfilingThankYouPageFragment,
                ).contains(destination.id)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // The help-button row is hidden on a longer list of steps, including a dialog destination,
        // while the rest of the footer can stay visible.
        binding.userProfilingFooterControlsLayout.bikevoControlWithWikiCL.visibility =
            if(setOf(
                    R.id.userProfilingWelcomeFragment,
                    R.id.userProfilingThankYouPageFragment,
                    R.id.QPYourDataFragment,
                    R.id.lwpHowDoYouLiveFragment,
                    R.id.lwpHowManyTimesDoYouDoPhysicalActivityFragment,
                    R.id.lwpYourPhysicalActivityFragment,
                    R.id.lwpYourHabitsFragment,
                    R.id.QPYearsBicyclerFragment,
                    R.id.QPKmTraveledLastSeasonFragment,
                    R.id.QPWhereDoYouTrainFragment,
                    R.id.QPYourToolsFragment,
                    R.id.QPYourToolsAddToolDialog
                ).contains(destination.id)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        this.isThankYouPage = setOf(
            R.id.userProfilingThankYouPageFragment
        ).contains(destination.id)
    }

}
