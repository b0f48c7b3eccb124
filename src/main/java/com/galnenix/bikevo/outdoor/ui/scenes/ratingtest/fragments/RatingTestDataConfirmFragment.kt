/*
 * Shows the rating test's data-confirmation step as a list with a header row above editable items,
 * driven by a screen-scoped view model and an activity-scoped navigation view model. The header
 * and items arrive through LiveData and replace the adapters' contents wholesale. Text edits and
 * focus failures are forwarded to the screen view model. While the fragment is resumed, it reports
 * its progress step and listens for the shared Next button, which asks the screen view model to
 * act. A GoToYourPhysicalDataPage event stores height and weight on the shared model and then
 * navigates on.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentRatingTestDataConfirmBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RTConfirmYourDataAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RatingTestHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestNavigationViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest.RatingTestDataConfirmViewModel
import com.galnenix.bikevo.outdoor.ui.views.layoutmanager.BikevoLayoutManager

class RatingTestDataConfirmFragment : BaseFragment(),
    RTConfirmYourDataAdapter.RTConfirmYourDataAdapterListener,
    BikevoLayoutManager.BikevoLayoutManagerListener {

    private lateinit var binding: FragmentRatingTestDataConfirmBinding

    private val ratingTestViewModel: RatingTestNavigationViewModel by activityViewModels()

    private val viewModel: RatingTestDataConfirmViewModel by viewModels()

    /**
     * Starts with an empty list that the items observer fills in place, so the same list instance
     * is kept.
     */
    private val adapter: RTConfirmYourDataAdapter by lazy {
        RTConfirmYourDataAdapter(this, arrayListOf())
    }

    private val headerAdapter: RatingTestHeaderAdapter by lazy {
        RatingTestHeaderAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingTestDataConfirmBinding.inflate(inflater, container, false)
        // Observers are attached here, before onViewCreated requests items, so the first emitted
        // list reaches the adapter.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        setProgress()
        // The Next button observer is added on resume and removed on pause, so this step reacts to
        // the shared button only while it is in front.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        // ConcatAdapter places the header rows before the item rows, so an item's absolute
        // position is offset by the header's row count.
        binding.ratingTestDataConfirmRv.adapter = ConcatAdapter(headerAdapter, adapter)
        binding.ratingTestDataConfirmRv.layoutManager = BikevoLayoutManager(requireContext(), this)
    }

    private fun setupObservers() {

        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // Clearing before adding makes each emission a full replacement rather than an append.
            adapter.items.clear()
            adapter.items.addAll(it)

            adapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.contentIfNotHandled) {
                RatingTestDataConfirmViewModel.RTDataConfirmUseCase.DataNoValid -> {

                }
                is RatingTestDataConfirmViewModel.RTDataConfirmUseCase.GoToYourPhysicalDataPage -> {
                    // The values go to the activity-scoped model before navigating, so they
                    // outlive this fragment.
                    ratingTestViewModel.updatePhysicalData(useCase.item.height, useCase.item.weight)
                    findNavController().navigate(RatingTestDataConfirmFragmentDirections.toRatingTestReadyToStartFragment())
                }
                is RatingTestDataConfirmViewModel.RTDataConfirmUseCase.HideKeyBoards -> {
                    hideKeyboard()
                }
                else -> Unit
            }
        }

    }

    private fun setNextButtonObserver() {
        ratingTestViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                viewModel.onNextPageClick()

            }
        }
    }

    private fun removeNextButtonObserver() {
        // This removes every observer owned by this view's lifecycle on that LiveData, not only
        // the one added in onResume.
        ratingTestViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Publishes step 1 to the shared progress value each time the step is resumed.
        ratingTestViewModel.onChangeProgress.value = 1
    }

    override fun onTextChange(position: Int, text: String) {
        viewModel.onTextChange(position, text)
    }

    override fun onFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        // Both the absolute and the binding position are passed on unchanged, and the view model
        // chooses which to use.
        viewModel.onFocusFailed(absolutePosition, bindingPosition)
    }
}
