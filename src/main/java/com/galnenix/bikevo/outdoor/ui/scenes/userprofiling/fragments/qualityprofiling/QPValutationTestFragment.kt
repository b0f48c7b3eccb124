/*
 * Shows the valuation-test step of quality profiling as a list and moves to the sensors step on
 * request. Items flow from QPValutationTestViewModel through itemLiveData into the adapter. The
 * Next button belongs to the activity and reaches this screen as an event on the shared
 * UserProfilingViewModel. That observer is attached in onResume and removed in onPause, so only a
 * resumed screen forwards Next to onNextPageClick. The screen navigates when useCaseLiveData
 * delivers GoToSensorPage.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentQualityProfilingValutationTestBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPValutationTestAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPValutationTestViewModel

class QPValutationTestFragment : Fragment() {
    private lateinit var binding: FragmentQualityProfilingValutationTestBinding
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()
    private val viewModel: QPValutationTestViewModel by viewModels()
    /**
     * Lazy and owned by the fragment rather than its view, so the same adapter and its items
     * outlive view recreation and are reattached by setupView.
     */
    private val valutationTestAdapter by lazy { QPValutationTestAdapter(arrayListOf()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQualityProfilingValutationTestBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObserver()
        // Runs on every view creation, so the items are requested again whenever the view is
        // rebuilt.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        binding.qualityProfilingValutationTestRv.adapter = valutationTestAdapter
    }

    private fun setupObserver() {
        viewModel.itemLiveData.observe(viewLifecycleOwner) { data ->
            valutationTestAdapter.items.clear()
            valutationTestAdapter.items.addAll(data)
            valutationTestAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { it ->
            it.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    QPValutationTestViewModel.QPValutationUseCase.GoToSensorPage -> findNavController().navigate(QPValutationTestFragmentDirections.toQPSensorsFragment())
                }
            }
        }
    }

    private fun setNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) { it ->
            it.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData -> {
                        viewModel.onNextPageClick()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun removeNextButtonObserver() {
        // Removes every observer this view lifecycle registered on that LiveData, so repeated
        // resumes never stack duplicate Next handlers.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Writes 2 into the shared progress on each resume, so coming back to this screen sets the
        // indicator to this step again.
        userProfilingViewModel.onChangeProgress.value = 2
    }
}
