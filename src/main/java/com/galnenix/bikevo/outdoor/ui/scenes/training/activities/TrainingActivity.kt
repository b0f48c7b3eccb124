/*
 * Hosts the training navigation graph, with a bottom sheet that shows an HTML help page loaded
 * from assets. onCreate inflates the layout and starts the graph with preview arguments taken from
 * intent extras. It then sets up the sheet and observes wiki events from the view model. The sheet
 * has no peek height and cannot be dragged, so only showWiki and hideWiki move it. isWikiShow
 * records whether back should close the sheet rather than leave the activity. The help page is
 * reloaded whenever the navigation destination changes.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityTrainingBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.TrainingPreviewFragmentArgs
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

/**
 * Container activity for the training navigation graph and its wiki bottom sheet
 *
 */
class TrainingActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    private lateinit var binding: ActivityTrainingBinding

    /**
     * Assigned in setBottomSheet during setupView. setupView runs before setupObserver, so the
     * field is ready before showWiki can run.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Set to true only when showWiki expands the sheet. The close button and a back press clear
     * it.
     */
    private var isWikiShow = false

    companion object {
        /**
         * Keys for the intent extras read in setupView.
         */
        const val TRAINING_PREVIEW_ARGS_KEY = "training"
        const val TRAINING_IS_INDOOR_ARGS_KEY = "isIndoor"
    }

    /**
     * Lazy, so the NavHostFragment is looked up only after setContentView has attached the
     * container.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.trainingFragmentContainerView) as NavHostFragment).navController
    }

    private val viewModel: TrainingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupView()
        setupObserver()

    }

    private fun setupView() {
        // Start the graph with the preview args taken from the intent
        navController.setGraph(
            R.navigation.nav_training,
            TrainingPreviewFragmentArgs(
                intent.getStringExtra(TRAINING_PREVIEW_ARGS_KEY) ?: "",
                intent.getBooleanExtra(TRAINING_IS_INDOOR_ARGS_KEY, false)
            ).toBundle()
        )

        setBottomSheet()
    }

    private fun setupObserver() {
        viewModel.wikiLiveData.observe(this) {
            // Events that getContentIfNotHandled returns as null are ignored.
            it.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is TrainingViewModel.TrainingInternalUseCase.ShowWiki -> showWiki()
                }
            }
        }
    }

    private fun showWiki() {
        // Acts only on a collapsed sheet. In any other state nothing changes and isWikiShow stays
        // as it was.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED; isWikiShow = true }
    }

    private fun hideWiki() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
    }

    private fun wikiLoading() {

        // The page path is built as "ratingtest/<language>/sensori.html"; for example, language
        // "it" gives "ratingtest/it/sensori.html".
        var prefixWiki = "ratingtest/" + LocaleUtils.getLanguage()

        // Every destination id, including null, takes the else branch.
        when (navController.currentDestination?.id) {
            else -> {
                prefixWiki += "/sensori.html"
            }
        }

        binding.trainingFragmentWikiBottomSheet.bottomSheetWebView.loadFromAssetFile(prefixWiki)
    }

    private fun setBottomSheet() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.trainingFragmentWikiBottomSheet.bottomSheet)

        // A peek height of 0 hides the sheet entirely when collapsed.
        bottomSheetBehavior.peekHeight = 0

        bottomSheetBehavior.setDraggable(false)

        // After this registration, each destination change calls onDestinationChanged, which
        // reloads the page.
        navController.addOnDestinationChangedListener(this)

        wikiLoading()

        binding.trainingFragmentWikiBottomSheet.bottomSheetCloseTitleIb.setOnClickListener {
            // The flag is cleared here because hideWiki does not touch it.
            isWikiShow = false
            this.hideWiki()
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        wikiLoading()
    }

    override fun onBackPressed() {
        if (isWikiShow) {
            hideWiki()
            // Flips the flag from true back to false after collapsing, so the next back press
            // leaves normally.
            isWikiShow = !isWikiShow
        } else {
            super.onBackPressed()
        }
    }
}
