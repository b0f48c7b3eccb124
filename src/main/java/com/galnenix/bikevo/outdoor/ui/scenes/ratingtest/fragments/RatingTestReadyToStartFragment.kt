/*
 * Shows a localized HTML preview of the rating test and moves on to the sensor-connection step
 * when the user taps a Next button that this fragment does not own. That button's clicks arrive
 * through the activity-scoped navigation view model, are passed to this fragment's own view model,
 * and come back as a use case that triggers navigation. The click observer exists only between
 * onResume and onPause, so only the step currently on screen reacts. Both streams deliver wrapped
 * events, and a handler acts only when getContentIfNotHandled returns non-null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentRatingTestReadyToStartBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestNavigationViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest.RatingTestReadyToStartViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest.RatingTestReadyToStartViewModel.RTReadyToStartUseCase
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

class RatingTestReadyToStartFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so its use-case stream belongs to this screen alone.
     */
    private val viewModel: RatingTestReadyToStartViewModel by viewModels()
    /**
     * Scoped to the host activity, so the Next-button clicks it carries are shared with the other
     * rating-test fragments of that activity.
     */
    private val navigationViewModel: RatingTestNavigationViewModel by activityViewModels()
    private lateinit var binding: FragmentRatingTestReadyToStartBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingTestReadyToStartBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it is paired with the removal in onPause to keep observers from
        // stacking up.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        // The path depends on the language code; a code of "it" gives
        // ratingtest/it/anteprima_test.html.
        val url = "ratingtest/" + LocaleUtils.getLanguage() + "/anteprima_test.html"
        binding.ratingTestReadyToStartWv.loadFromAssetFile(url)
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            val useCase = event.getContentIfNotHandled()

            // A null value, meaning the event was already consumed, falls to the empty else branch
            // and does nothing.
            when (useCase) {
                RTReadyToStartUseCase.GoToYourConnectorSensors ->
                    findNavController().navigate(RatingTestReadyToStartFragmentDirections.toRatingTestConnectSensorsFragment())
                else -> {}

            }

        }
    }

    private fun setNextButtonObserver() {
        navigationViewModel.onClickNextButtonLiveData.observe(
            viewLifecycleOwner
        ) { event ->
            val isCLick = event.getContentIfNotHandled()
            when {
                isCLick != null -> viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver() {
        // Drops every observer of this LiveData tied to the view lifecycle owner, including the
        // one added in onResume.
        navigationViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }
}
