/*
 * Runs a step-by-step questionnaire inside a navigation host. Around it sit a footer with previous
 * and next buttons, a linear progress indicator and a bottom sheet whose web view shows a help
 * page. Each destination change decides which footer parts are visible and which help page is
 * loaded. The view model sets the progress value and maximum through LiveData. onCreate inflates
 * the binding before setupView and setupObserver because both of them use it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.activities

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivitySetNextSeasonBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.UserProfilingThankYouPageFragment
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import timber.log.Timber

class SetNextSeasonActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    private lateinit var binding: ActivitySetNextSeasonBinding
    private val viewModel: SetNextSeasonViewModel by viewModels()
    /**
     * Resolved on first access, which happens in setupView after setContentView has attached the
     * container. The cast throws if that container does not hold a NavHostFragment.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.activitySetSecondSeasonContainerView)
                as NavHostFragment).navController
    }
    /**
     * Set when the help sheet is opened from the animation view. onBackPressed reads it to decide
     * whether back only closes the sheet.
     */
    private var isWikiShow = false
    /**
     * Recomputed on every destination change. While it is true, onBackPressed does nothing unless
     * the help sheet is marked as shown.
     */
    private var isThankYouPage = false

    /**
     * Assigned in setupView. showWiki and hideWiki read it, so they must not run before that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetNextSeasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        setupObserver()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // wikiPreloading picks the page from navController.currentDestination, not from the
        // destination parameter.
        wikiPreloading()

        // The footer and progress bar are hidden only on the welcome and thank-you pages. On the
        // welcome page, for example, showLPI is false and both views become GONE.
        val showLPI = setOf(
            R.id.setSecondSeasonWelcomePageFragment,
            R.id.setNextSeasonThankYouFragment
        ).contains(destination.id).not()

        binding.activitySetSecondSeasonFooterControlsCL.visibility =
            if (showLPI) VISIBLE else GONE
        binding.activitySetSecondSeasonLPI.visibility =
            if (showLPI) VISIBLE else GONE

        // The help button is hidden on the listed pages. Any other page, such as the main goal
        // page, keeps it VISIBLE.
        val hideWiki = setOf(
            R.id.setSecondSeasonWelcomePageFragment,
            R.id.setNextSeasonHowDoYouLiveFragment,
            R.id.setNextSeasonHowManyTimesDoYouDoPhysicalFragment,
            R.id.setNextSeasonYourPhysicalFragment,
            R.id.setNextSeasonYourHabitsFragment,
            R.id.setNextSeasonYearsBicyclerFragment,
            R.id.setNextSeasonTraveledLastSeasonFragment,
            R.id.setNextSeasonWhereDoYouTrainFragment,
            R.id.setNextSeasonYourToolsFragment,
            R.id.setNextSeasonThankYouFragment,
            R.id.setNextSeasonGoalFragment
        ).contains(destination.id)
        binding.activitySetSecondSeasonFooterControlsLayout.bikevoControlWithWikiCL.visibility = if (hideWiki) GONE else VISIBLE

        isThankYouPage = setOf(
            R.id.setNextSeasonThankYouFragment,
        ).contains(destination.id)
    }

    private fun setupObserver() {
        viewModel.onChangeProgress.observe(this) {
            binding.activitySetSecondSeasonLPI.progress = it
        }
        // Null content is skipped. Both destination use cases just advance via onNextButtonClick,
        // while UpdateMaxPLI replaces the maximum set in setupView.
        viewModel.useCaseLiveData.observe(this) {
            it.contentIfNotHandled?.apply {
                when (this) {
                    is SetNextSeasonViewModel.SetNextSeasonUseCase.UseUserProfilingDestinations -> {
                        viewModel.onNextButtonClick()
                    }
                    is SetNextSeasonViewModel.SetNextSeasonUseCase.UseSetSeasonDestinations -> {
                        viewModel.onNextButtonClick()
                    }
                    is SetNextSeasonViewModel.SetNextSeasonUseCase.UpdateMaxPLI -> {
                        binding.activitySetSecondSeasonLPI.max = max
                        Timber.tag("MYDEBUG").d("SetNextSeason UpdateMaxPLI $max")
                    }
                }
            }
        }
    }

    private fun setupView() {
        // Tells the view model this is the next-season flow before the observers are registered.
        viewModel.setIsNextSeason(true)
        // Initial maximum, kept until the view model sends UpdateMaxPLI.
        binding.activitySetSecondSeasonLPI.max = 9
        bottomSheetBehavior = BottomSheetBehavior.from(binding.activitySetSecondSeasonWikiBottomSheet.bottomSheet)
        // A zero peek height together with no dragging leaves the collapsed sheet out of sight, so
        // only the buttons can open or close it.
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.isDraggable = false

        navController.addOnDestinationChangedListener(this)
        wikiPreloading()
        binding.activitySetSecondSeasonFooterControlsLayout.bikevoControlWithWikiNextBtn.setOnClickListener {
            viewModel.onNextClickListener()
        }
        // The previous button goes through onBackPressed, so it gets the same sheet and thank-you
        // handling as the system back.
        binding.activitySetSecondSeasonFooterControlsLayout.bikevoControlWithWikiPrevBtn.setOnClickListener {
            onBackPressed()
        }
        binding.activitySetSecondSeasonFooterControlsLayout.bikevoControlWithWikiAnimationView.setOnClickListener {
            // showWiki only expands a collapsed sheet, so only then is the sheet marked as shown.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                isWikiShow = true
            showWiki()
        }
        binding.activitySetSecondSeasonWikiBottomSheet.bottomSheetCloseTitleIb.setOnClickListener {
            isWikiShow = !isWikiShow
            hideWiki()
        }
    }

    /**
     * Only a collapsed sheet is expanded; in any other state the call does nothing.
     */
    private fun showWiki() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Only an expanded sheet is collapsed, mirroring showWiki.
     */
    private fun hideWiki(){
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Maps the destination to an asset path under a language folder. If getLanguage returned "en"
     * on the standard training page, the path would be
     * "userprofiling/en/focus_scala_di_borg.html". Unlisted or null destinations fall back to the
     * setseason picchi page.
     */
    private fun wikiPreloading() {
        // Loads the wiki page matching the current destination
        val language = LocaleUtils.getLanguage()
        Timber.tag("UserProfiling").d("language: $language")
        val path = when (navController.currentDestination?.id) {
            R.id.setNextSeasonMainGoalFragment -> "userprofiling/${language}/obiettivo_focus.html"
            R.id.setNextSeasonStartSeasonDateFragment -> "setseason/${language}/date_focus.html"
            R.id.setNextSeasonAvailabilityFragment -> "setseason/${language}/disponibilita_focus.html"
            R.id.setNextSeasonValuationTestFragment -> "userprofiling/${language}/test_focus.html"
            R.id.setNextSeasonSensorsFragment -> "userprofiling/${language}/sensori_focus.html"
            R.id.setNextSeasonStandardTrainingFragment -> "userprofiling/${language}/focus_scala_di_borg.html"
            else -> "setseason/${language}/picchi_focus.html"
        }
        binding.activitySetSecondSeasonWikiBottomSheet.bottomSheetWebView.loadFromAssetFile(path)
    }

    /**
     * If the sheet is marked as shown, back collapses it and clears the flag. Otherwise back does
     * nothing on the thank-you destination and goes to the default handling elsewhere.
     */
    override fun onBackPressed() {
        if (isWikiShow) {
            hideWiki()
            isWikiShow = !isWikiShow
        } else {
            if (!isThankYouPage) {
                supportFragmentManager.primaryNavigationFragment?.run {
                    if (this is NavHostFragment) {
                        // The size check guards the index 0 read against an empty fragment list.
                        if (this.childFragmentManager.fragments.size > 0) {
                            val fragment = this.childFragmentManager.fragments[0]
                            if (fragment is UserProfilingThankYouPageFragment) {
                                // finish is followed by super.onBackPressed, so the default
                                // handling still runs after this branch.
                                finish()
                            }
                        }
                    }
                }
                super.onBackPressed()
            }
        }
    }

}
