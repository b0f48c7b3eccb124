/*
 * Hosts the rating test flow: a navigation host, a ten-step progress bar, footer controls and a
 * bottom sheet that shows a help page in a web view. onCreate inflates the layout, sets up the
 * sheet and buttons, registers this activity as the destination listener, stores the cycle id from
 * the intent and starts observing progress. Each destination change reloads the help page and
 * decides which footer parts and whether the progress bar are shown. The isWikiShow flag is shared
 * by the back handling and the sheet buttons, so back closes an open sheet before any navigation
 * happens.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityRatingTestBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestNavigationViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestViewModel
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import timber.log.Timber

class RatingTestActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    companion object {
        /**
         * Intent extra key for the cycle id; a missing extra is saved as an empty string.
         */
        const val ID_CYCLE_EXTRA_KEY = "id_cycler_extra_key"
    }

    private lateinit var binding: ActivityRatingTestBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Looked up on first use, which is in setupView after setContentView has placed the nav host
     * fragment.
     */
    private val navController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.ratingTestNavHostFragment) as NavHostFragment
        navHostFragment.navController
    }
    private val viewModel by viewModels<RatingTestViewModel>()
    /**
     * When true, the next back press only collapses the sheet.
     */
    private var isWikiShow = false
    private val navigationViewModel by viewModels<RatingTestNavigationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
        saveIdCycle()
        setupObserver()
    }

    /**
     * With the sheet open, back collapses it and flips the flag back to false instead of leaving
     * the screen.
     */
    override fun onBackPressed() {
        if (isWikiShow) {
            hideWiki()
            isWikiShow = !isWikiShow
        } else {
            super.onBackPressed()
        }
    }

    private fun setupView() {
        // Values from onChangeProgress are written straight into this 0 to 10 range.
        binding.ratingTestLPI.max = 10

        bottomSheetBehavior = BottomSheetBehavior.from(binding.userProfilingWikiBottomSheet.bottomSheet)
        // A zero peek height hides the collapsed sheet entirely, and with dragging off only the
        // code in showWiki and hideWiki moves it.
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.isDraggable = false

        // From here on onDestinationChanged sets footer and progress visibility for each screen.
        navController.addOnDestinationChangedListener(this)

        wikiPreloading()

        binding.ratingTestFooterControlsLayout.bikevoControlWithWikiNextBtn.setOnClickListener {
            navigationViewModel.onNextButtonClick()
        }
        binding.ratingTestFooterControlsLayout.bikevoControlWithWikiPrevBtn.setOnClickListener {
            // Routed through onBackPressed so an open sheet is closed before navigating back.
            this.onBackPressed()
        }
        binding.ratingTestFooterControlsLayout.bikevoControlWithWikiAnimationView.setOnClickListener {
            // The flag is set only when the sheet starts collapsed, the same check showWiki makes
            // before expanding.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                isWikiShow = true
            showWiki()
        }
        binding.userProfilingWikiBottomSheet.bottomSheetCloseTitleIb.setOnClickListener {
            // This flips the flag rather than setting it to false.
            isWikiShow = !isWikiShow
            hideWiki()
        }
    }

    private fun setupObserver() {
        navigationViewModel.onChangeProgress.observe(this) {
            binding.ratingTestLPI.progress = it
        }
    }

    private fun saveIdCycle() {
        viewModel.saveIdCycle(intent.getStringExtra(ID_CYCLE_EXTRA_KEY) ?: "")
    }

    private fun showWiki() {
        // Only a collapsed sheet is expanded; a sheet that is dragging or settling is left as it
        // is.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideWiki() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun wikiPreloading() {
        // With a language value of en, the page loaded is ratingtest/en/sensori.html.
        val language = LocaleUtils.getLanguage()
        Timber.tag("UserProfiling").d("language: $language")

        val idDestination: Int? = navController.currentDestination?.id

        binding.userProfilingWikiBottomSheet.bottomSheetWebView.loadFromAssetFile("ratingtest/${language}/sensori.html")
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The same language-based page is loaded again for every destination.
        wikiPreloading()
        // The footer container is visible only on data confirm, ready to start and sensors link.
        binding.ratingTestFooterControlsCL.visibility =
            if (setOf(
                    R.id.ratingTestDataConfirmFragment,
                    R.id.ratingTestReadyToStartFragment,
                    R.id.ratingTestSensorsLinkFragment
                ).contains(
                    destination.id
                )
            )
                View.VISIBLE
            else
                View.GONE
        // The progress bar shows only on the data confirm screen.
        binding.ratingTestLPI.visibility =
            if (setOf(
                    R.id.ratingTestDataConfirmFragment
                ).contains(
                    destination.id
                )
            )
                View.VISIBLE
            else
                View.GONE
        // This list works the other way round: the wiki row is hidden on these four screens. On
        // ratingTestSensorsLinkFragment the footer and the wiki row both show, while on
        // ratingTestDataConfirmFragment the footer shows without the wiki row.
        binding.ratingTestFooterControlsLayout.bikevoControlWithWikiCL.visibility =
            if (setOf(
                    R.id.ratingTestWelcomeFragment,
                    R.id.ratingTestDataConfirmFragment,
                    R.id.ratingTestReadyToStartFragment,
                    R.id.webViewSensorsLinkFragment
                ).contains(
                    destination.id
                )
            )
                View.GONE
            else
                View.VISIBLE
    }
}
