/*
 * Shows the training-days question slides in a list and forwards each answer toggle to a
 * fragment-scoped view model, while a view model shared with the host activity holds the
 * next-button state. On each view creation the adapter is attached, then items are either
 * requested from the view model or seeded from those given to newInstance. The view model answers
 * through one-shot events that either replace the adapter's whole list or switch the shared next
 * button on or off. The next button is disabled again each time the view is created, so it stays
 * off until an enable event arrives.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.galnenix.bikevo.outdoor.databinding.FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters.MacrocycleFeedbackTrainingDaysAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.MicrocycleFeedbackViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.training.MicrocycleFeedbackTrainingDaysQuestionsSlidesViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.training.MicrocycleFeedbackTrainingDaysQuestionsSlidesViewModel.MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase
import timber.log.Timber

/**
 * The fragment allowing the user to fill Microcycle feedback question.
 */

class MicrocycleFeedbackTrainingDaysQuestionsSlidesFragment :
    BaseFragment(),
    MacrocycleFeedbackTrainingDaysAdapter.MacrocycleFeedbackTrainingDaysListener {
    /**
     * Valid only from onCreateView on; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding

    /**
     * Activity-scoped, so a next-button change made here is seen by the host and by other pages
     * that share it.
     */
    private val viewModelShared: MicrocycleFeedbackViewModel by activityViewModels()
    /**
     * Fragment-scoped, so it outlives view recreation and keeps the items it was handed.
     */
    private val viewModel: MicrocycleFeedbackTrainingDaysQuestionsSlidesViewModel by viewModels()
    /**
     * Built once per fragment instance and reused by later views; it starts empty and is filled
     * only by ShowItems events.
     */
    private val containerAdapter: MacrocycleFeedbackTrainingDaysAdapter by lazy {
        MacrocycleFeedbackTrainingDaysAdapter(
            mutableListOf(),
            this
        )
    }
    /**
     * Filled by newInstance before the fragment is attached, then handed to the view model each
     * time the view is created; a fragment the fragment manager recreated has none.
     */
    var uiItems: MutableList<MicrocycleFeedbackTrainingDaysItemType> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding.inflate(
                inflater,
                container,
                false
            )

        // Items are requested before the observer is registered; LiveData hands its latest value
        // to a new observer once active, so a ShowItems posted during setupView still reaches the
        // adapter.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so every new view starts with next disabled whatever the
        // previous view allowed.
        viewModelShared.disableNextButton()
    }

    /**
     * Called by the adapter for each toggle; ids are Strings here and for reasons but Ints for the
     * training percentage answers.
     */
    override fun onTrainingModeAnswerClicked(id: String, checked: Boolean) {
        viewModel.onTrainingModeAnswerClicked(id, checked)
    }

    override fun onTrainPercentAnswersClicked(id: Int, checked: Boolean) {
        viewModel.onTrainPercentAnswersClicked(id, checked)
    }

    override fun onReasonAnswerClicked(id: String, checked: Boolean) {
        viewModel.onReasonAnswerClicked(id, checked)
    }

    private fun setupView() {
        binding.fragmentMicrocycleFeedbackSlideRv.adapter = containerAdapter
        // A page the fragment manager recreated has no uiItems; its view model kept them.
        if (uiItems.isEmpty()) viewModel.getItems() else viewModel.storeViewPagerItems(uiItems)
    }

    /**
     * The function manage all the use cases incoming by the view model.
     */
    private fun setupObservers() {
        viewModel.getUseCaseLiveData().observe(viewLifecycleOwner, {
            // A null result means there is nothing new to act on, which the empty branch below
            // absorbs.
            when (val event: MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase? =
                it.contentIfNotHandled) {
                is MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase.ShowItems ->{
                    // The adapter's items is the mutable list it was built with, so it is cleared
                    // and refilled in place and then fully redrawn, discarding the earlier rows.
                    containerAdapter.run {
                        items.clear()
                        items.addAll(event.items)
                        notifyDataSetChanged()
                    }
                }
                is MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase.EnableNextButton -> {
                    Timber.tag("Feedback").d("EnableNextButton ${event.questions}")
                    // The questions carried by the event are handed to the shared view model
                    // together with the enable.
                    viewModelShared.enableNextButton(event.questions)
                }
                is MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase.DisabledNextButton -> {
                    Timber.tag("Feedback").d("DisabledNextButton")
                    viewModelShared.disableNextButton()
                }
                null -> {}
            }
        })
    }

    companion object {
        /**
         * The arguments bundle stays empty and the items live only in the field; clearing first
         * keeps exactly the list passed in.
         */
        fun newInstance(items:List<MicrocycleFeedbackTrainingDaysItemType>)=
            MicrocycleFeedbackTrainingDaysQuestionsSlidesFragment().apply {
                arguments = bundleOf()
                uiItems.clear()
                uiItems.addAll(items)
            }
    }
}
