/*
 * Shows a list where the rider confirms physical data before a training test, with a header row, a
 * confirm button and a back arrow. The fragment inflates its binding, wires the RecyclerView and
 * click handlers, then observes three LiveData streams from its own view model: header, items and
 * one-shot use cases. Text edits from the list adapter and focus failures from the layout manager
 * go straight to that view model, which decides what is valid. On confirmation it navigates to
 * sensor linking and passes height and weight to the activity-scoped training view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingTestDataConfirmBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RTConfirmYourDataAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RTConfirmYourDataAdapter.RTConfirmYourDataAdapterListener
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RatingTestHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.TrainingTestDataConfirmFragmentDirections.Companion.toTrainingSensorsLinkFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingTestDataConfirmViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingTestDataConfirmViewModel.TrainingTestDataConfirmUseCase
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel
import com.galnenix.bikevo.outdoor.ui.views.layoutmanager.BikevoLayoutManager
import com.galnenix.bikevo.outdoor.ui.views.layoutmanager.BikevoLayoutManager.BikevoLayoutManagerListener

class TrainingTestDataConfirmFragment : BaseFragment(), RTConfirmYourDataAdapterListener,
    BikevoLayoutManagerListener {

    private lateinit var binding: FragmentTrainingTestDataConfirmBinding
    private val viewModelShared: TrainingViewModel by activityViewModels()
    private val viewModel: TrainingTestDataConfirmViewModel by viewModels()
    /**
     * Built lazily with an empty list that the items observer refills; passing this makes the
     * fragment receive the adapter's text and focus callbacks.
     */
    private val adapter: RTConfirmYourDataAdapter by lazy {
        RTConfirmYourDataAdapter(this, arrayListOf())
    }
    private val headerAdapter: RatingTestHeaderAdapter by lazy { RatingTestHeaderAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrainingTestDataConfirmBinding.inflate(inflater, container, false)
        setupView()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with each new view.
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are requested only once the view exists and the observers are already registered,
        // so the result reaches the adapter.
        viewModel.getItems()
    }

    private fun setupView() {
        // ConcatAdapter puts the header adapter's rows ahead of the data rows in one scrolling
        // list.
        binding.trainingTestDataRv.adapter = ConcatAdapter(headerAdapter, adapter)
        binding.trainingTestDataRv.layoutManager = BikevoLayoutManager(requireContext(), this)

        binding.trainingTestDataConfirmBtn.setOnClickListener {
            viewModel.onNextPageClick()
        }
        binding.trainingTestDataArrowBtn.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // The adapter's list is cleared and refilled in place, then fully rebound, because no
            // per-row diff is computed.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // Each use case is consumed once; if the wrapper yields null, the observer returns
            // without acting.
            when (val useCase = it.getContentIfNotHandled() ?: return@observe) {

                is TrainingTestDataConfirmUseCase.DataNoValid -> {
                    // Dont need to do anything here
                }
                is TrainingTestDataConfirmUseCase.GoToNextDirections -> {
                    findNavController().navigate(toTrainingSensorsLinkFragment())
                    // Height and weight go to the activity-scoped view model, which outlives this
                    // fragment after the navigation above.
                    viewModelShared.updatePhysicalData(useCase.item.height, useCase.item.weight)
                }
                is TrainingTestDataConfirmUseCase.HideKeyBoards -> {
                    hideKeyboard()
                }
            }
        }
    }

    override fun onTextChange(position: Int, text: String) {
        viewModel.onTextChange(position, text)
    }

    override fun onFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        viewModel.onFocusFailed(absolutePosition, bindingPosition)
    }

}
