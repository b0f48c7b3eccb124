/*
 * Shows the empty state of the training-plan season screen and passes the button tap to this
 * fragment's own view model. The tap calls viewModel.setOnClickNewSeason, and the resulting event
 * comes back through useCaseLiveData, where a CreateNewSeason event is only logged.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanNotStartedEmptyBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedEmptyViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedViewModel
import timber.log.Timber

class TrainingPlanNotStartedEmptyFragment : BaseFragment() {

    /**
     * Scoped to the activity, so fragments in the same activity get the same instance, unlike
     * viewModel below, which lives with this fragment.
     */
    private val viewModelShared: TrainingPlanNotStartedViewModel by activityViewModels()
    private val viewModel: TrainingPlanNotStartedEmptyViewModel by viewModels()

    private lateinit var binding: FragmentTrainingPlanNotStartedEmptyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrainingPlanNotStartedEmptyBinding.inflate(inflater, container, false)

        // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed.
        setupObservers()

        binding.layoutSetSeasonGoalEmptyStateBtn.setOnClickListener { viewModel.setOnClickNewSeason() }

        return binding.root
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, Observer {
            // Only non-null content from getContentIfNotHandled is handled; a null result skips
            // the block.
            it.getContentIfNotHandled()?.run {
                when(this) {
                    is TrainingPlanNotStartedEmptyViewModel.TrainingPlanNotStartedEmptyUseCase.CreateNewSeason -> {
                        Timber.tag("EmptyFragment").d("create new season")
                    }
                }
            }
        })
    }

}
