/*
 * Shows a valuation test list inside the next-season setup flow and moves on to the sensors page.
 * The fragment-scoped QPValutationTestViewModel supplies the list items and a navigation use case.
 * The activity-scoped SetNextSeasonViewModel, shared with the host flow, passes in next-button
 * clicks and receives this page's progress step. The next-button observer is attached in onResume
 * and removed in onPause, so the page reacts only while it is resumed. A click calls
 * onNextPageClick, and a later GoToSensorPage event navigates.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonValuationTestBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPValutationTestAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPValutationTestViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPValutationTestViewModel.QPValutationUseCase

class SetNextSeasonValuationTestFragment : BaseFragment() {
    private lateinit var binding: FragmentSetNextSeasonValuationTestBinding
    /**
     * Shared with the host activity, so every page of the flow sees the same button clicks and
     * progress.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    private val viewModel: QPValutationTestViewModel by viewModels()
    private val valutationTestAdapter: QPValutationTestAdapter by lazy {
        QPValutationTestAdapter(mutableListOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, before setupView and setupObserver read it.
        binding = FragmentSetNextSeasonValuationTestBinding.inflate(inflater, container, false)
        setupView()
        setupObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers were attached in onCreateView, so the list requested here reaches the adapter.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Re-registered on each resume because onPause removes it.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView(){
        binding.qualityProfilingValutationTestRv.adapter = valutationTestAdapter
    }

    private fun setupObserver(){
        viewModel.itemLiveData.observe(
            viewLifecycleOwner,
            { list ->
                valutationTestAdapter.items.clear()
                // The adapter's list is replaced in place: it is cleared and then refilled with
                // the new items.
                valutationTestAdapter.items.addAll(list)
            }
        )

        viewModel.useCaseLiveData.observe(
            viewLifecycleOwner,
            { event ->
                when(event.contentIfNotHandled) {
                    QPValutationUseCase.GoToSensorPage -> {
                        findNavController().navigate(SetNextSeasonValuationTestFragmentDirections.toSetNextSeasonSensorsFragment())
                    }
                    else -> {
                    }
                }
            }
        )
    }
    private fun setNextButtonObserver(){
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(
            viewLifecycleOwner,
            { event ->
                // Any unhandled next-button click advances the page
                if (event.contentIfNotHandled != null) {
                    // Navigation happens only when useCaseLiveData later emits GoToSensorPage.
                    viewModel.onNextPageClick()
                }
            }
        )
    }

    private fun removeNextButtonObserver(){
        // Drops every observer that viewLifecycleOwner holds on this LiveData.
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress(){
        // Writes step 2 to the shared progress each time this page resumes.
        setNextSeasonViewModel.onChangeProgress.value = 2
    }
}
