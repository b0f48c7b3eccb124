/*
 * Runs a multi-step season setup flow inside a navigation host, with a progress indicator, next
 * and back footer buttons, and a help bottom sheet. The sheet's web view shows a language-specific
 * HTML asset for the current step. onCreate inflates the binding, wires the views and observer,
 * and registers the activity as the destination listener. Each destination change reloads the help
 * page and shows or hides the footer, progress and help controls. The next button goes to the view
 * model, whose progress LiveData moves the indicator. Back closes the help sheet first, then
 * navigates back, and is ignored on the thank-you step.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivitySetSeasonBinding
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import timber.log.Timber

/**
 * Activity usata per gestire il flusso di user profiling
 * all'interno di questa classe sono stati gestiti i bottom sheet e sono state impostate le lingue
 */
class SetSeasonActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    private val TAG = "SetSeasonActivity"
    private val viewModel: SetSeasonViewModel by viewModels()
    /**
     * Resolved once, on first use, from the nav host fragment in the inflated layout.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.setSeasonNavHostFragment) as NavHostFragment).navController
    }
    /**
     * Records that the help sheet was opened by the user; onBackPressed reads it to decide whether
     * back closes the sheet or navigates.
     */
    private var isWikiShow: Boolean = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var binding: ActivitySetSeasonBinding
    /**
     * Updated on every destination change and read by onBackPressed to ignore back on the final
     * step.
     */
    private var isThankYouPage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetSeasonBinding.inflate(layoutInflater)
        setupView()
        setupObserver()
        setContentView(binding.root)
    }

    private fun setupView() {

        val SETTIMANA: Int = 0
        val PERDITADIPESO: Int = 2
        val MIGLIORAREPRESTAZIONI: Int = 4
        val ALLENARSIPERGAREE: Int = 5

        // The indicator maximum depends on the plan type: WEIGHTLOSS gives max 2, so a progress of
        // 1 fills half the bar; with no profile or plan the maximum is 0.
        val currentProgress = when (SessionManager.userProfile?.planType) {
            PlanType.WEIGHTLOSS -> PERDITADIPESO
            PlanType.QUALITY -> MIGLIORAREPRESTAZIONI
            PlanType.RACES -> ALLENARSIPERGAREE
            else -> {
                Timber.tag(TAG).d("NO USER PROFILING")
                SETTIMANA
            }
        }

        Timber.tag(TAG).d("chooses: ${SessionManager.userProfile?.planType} : $currentProgress")

        binding.setSeasonLPI.max = currentProgress

        bottomSheetBehavior = BottomSheetBehavior.from(binding.userProfilingWikiBottomSheet.bottomSheet)

        // With zero peek height and dragging disabled, the collapsed sheet is fully hidden and
        // only the help and close buttons open or shut it.
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.isDraggable = false

        navController.addOnDestinationChangedListener(this)

        // Loads the page for the starting destination; onDestinationChanged reloads it on every
        // later step.
        wikiPreloading()


        binding.userProfilingFooterControlsLayout.bikevoControlWithWikiNextBtn.setOnClickListener {
            viewModel.onNextButtonClick()
        }

        binding.userProfilingFooterControlsLayout.bikevoControlWithWikiPrevBtn.setOnClickListener {
            onBackPressed()
        }

        binding.userProfilingFooterControlsLayout.bikevoControlWithWikiAnimationView.setOnClickListener {
            // The flag is set only when the sheet is collapsed, so tapping while it is already
            // open leaves the flag unchanged.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                isWikiShow = true
            showWiki()
        }

        binding.userProfilingWikiBottomSheet.bottomSheetCloseTitleIb.setOnClickListener {
            isWikiShow = !isWikiShow
            hideWiki()
        }
    }

    private fun setupObserver() {
        viewModel.onChangeProgress.observe(this) {
            binding.setSeasonLPI.progress = it
        }
    }

    private fun showWiki() {
        // Changes state only from collapsed, so a call while the sheet is expanded or settling
        // does nothing.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideWiki() {
        // Collapses only from expanded, matching the guard in showWiki.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun wikiPreloading() {
        val language = LocaleUtils.getLanguage()
        Timber.tag("UserProfiling").d("language: $language")

        val urlWiki =
        when(navController.currentDestination?.id) {
            R.id.startSeasonDateFragment -> {
                "setseason/$language/date_focus.html"
            }
            R.id.setSeasonAvailabilityFragment -> {
                "setseason/$language/disponibilita_focus.html"
            }
            else -> {
                "setseason/$language/picchi_focus.html"
            }
        }

        binding.userProfilingWikiBottomSheet.bottomSheetWebView.loadFromAssetFile(urlWiki)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        wikiPreloading()

        // The welcome and thank-you steps hide both the footer and the progress bar; the goal step
        // keeps them but also hides the help control.
        val hiddenDestinationControls = setOf(R.id.setSeasonWelcomeFragment, R.id.setSeasonThankYouFragment)
        val shouldShowNavButtons = hiddenDestinationControls.contains(destination.id).not()
        val shouldShowProgress = hiddenDestinationControls.contains(destination.id).not()
        binding.setSeasonFooterControlsCL.isVisible = shouldShowNavButtons
        binding.setSeasonLPI.isVisible = shouldShowProgress

        binding.userProfilingFooterControlsLayout.bikevoControlWithWikiCL.isVisible = !setOf(R.id.setSeasonWelcomeFragment, R.id.setSeasonThankYouFragment, R.id.setSeasonGoalFragment).contains(destination.id)

        isThankYouPage = setOf(R.id.setSeasonThankYouFragment).contains(destination.id)
    }

    override fun onBackPressed() {
        // The order matters: an open help sheet takes back first, then normal navigation runs, and
        // on the thank-you page back is dropped so the user cannot return into the flow.
        when {
            isWikiShow -> {
                hideWiki()
                isWikiShow = !isWikiShow
            }
            !isThankYouPage -> {
                super.onBackPressed()
            }
            else -> {}
        }
    }
}
