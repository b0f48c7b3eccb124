/*
 * Shows a not-yet-started training plan's season goals in one list, with a header row above them,
 * and turns taps into navigation. Once the view exists, the fragment passes the activity-scoped
 * view model's actual goals to its own view model. That view model answers through two LiveData
 * streams: one sets the header, and one carries use cases. A use case either replaces the goal
 * rows or navigates to the edit, create or add-goal screens. Both create paths also record the
 * goal type in the shared view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanNotStartedGoalBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanSetSeasonGoalListAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanSetSeasonGoalListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanSetSeasonGoalListViewModel

/**
 * Acts as the goal adapter's listener, so row taps and the add-goal tap come back here and are
 * passed straight to the view model.
 */
class TrainingPlanNotStartedGoalListFragment : BaseFragment(),
    TrainingPlanSetSeasonGoalListAdapter.TrainingPlanSetSeasonGoalListListener {
    private lateinit var binding: FragmentTrainingPlanNotStartedGoalBinding
    /**
     * Scoped to the activity, so this instance is shared with the other fragments of the same
     * activity. The view model below belongs to this fragment alone.
     */
    private val viewModelShared: TrainingPlanNotStartedViewModel by activityViewModels()
    internal val viewModel: TrainingPlanSetSeasonGoalListViewModel by viewModels()
    private val headerAdapter: TrainingPlanNotStartedHeaderAdapter by lazy {
        TrainingPlanNotStartedHeaderAdapter()
    }
    /**
     * Starts with an empty list and is only refilled through updateAdapterItems.
     */
    private val adapterContainer: TrainingPlanSetSeasonGoalListAdapter by lazy {
        TrainingPlanSetSeasonGoalListAdapter(arrayListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupView and setupObservers run, since both read it.
        this.binding = FragmentTrainingPlanNotStartedGoalBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the observers are registered in onCreateView, so the items this call produces
        // reach the adapter. The list is rebuilt from the shared goals each time the view is
        // created again.
        viewModel.getItems(viewModelShared.getActualGoals())
    }

    /**
     * Only forwards the tap. The view model decides whether it becomes an edit or a create
     * navigation.
     */
    override fun onItemClicked(type: TrainingPlanSetSeasonGoalType, position: Int) {
        viewModel.onItemClicked(type, position)
    }

    override fun onAddGoalClick() {
        viewModel.setOnClickAddGoal()
    }

    private fun setupView() {
        // ConcatAdapter places the header adapter's rows before the goal rows in a single
        // RecyclerView.
        binding.fragmentTrainingPlanGoalRv.adapter = ConcatAdapter(
            headerAdapter,
            adapterContainer
        )
    }

    private fun updateAdapterItems(items: List<TrainingPlanSetSeasonGoalListItemType>) {
        // The list is changed in place because the adapter keeps this same list object. Then the
        // whole data set is redrawn.
        adapterContainer.items.clear()
        adapterContainer.items.addAll(items)
        adapterContainer.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner, {
            this.headerAdapter.header = it
            this.headerAdapter.notifyDataSetChanged()
        })
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, {
            // Only non-null content from contentIfNotHandled is acted on; anything else is
            // ignored.
            it.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is TrainingPlanSetSeasonGoalListViewModel.TrainingPlanSetSeasonGoalListUseCase.ShowItems -> {
                        updateAdapterItems(useCase.item)
                    }
                    is TrainingPlanSetSeasonGoalListViewModel.TrainingPlanSetSeasonGoalListUseCase.GoToEditGoalFragment -> {
                        findNavController().navigate(
                            TrainingPlanNotStartedGoalListFragmentDirections
                                .toTrainingPlanSetSeasonEditGoalFragment(useCase.position)
                        )
                    }
                    is TrainingPlanSetSeasonGoalListViewModel.TrainingPlanSetSeasonGoalListUseCase.ShowAddGoalDialog -> {
                        // The listener object is passed as a navigation argument, so the dialog's
                        // buttons call back into this fragment's view model.
                        findNavController().navigate(
                            TrainingPlanNotStartedGoalListFragmentDirections
                                .toSetSeasonGoalAddGoalDialog(
                                    // Positive button adds a race, negative button adds a special goal
                                    object : DialogFragmentListener {
                                        override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                            super.onDialogPositiveButton(dialog)
                                            // Closes the dialog before asking the view model to
                                            // add, so the navigation that follows starts from this
                                            // fragment and not from the dialog.
                                            findNavController().navigateUp()
                                            viewModel.setOnCLickAddRace()
                                        }

                                        override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                                            super.onDialogNegativeButton(dialog)
                                            findNavController().navigateUp()
                                            viewModel.setOnClickAddSpecialGoal()
                                        }
                                    }
                                )
                        )
                    }
                    is TrainingPlanSetSeasonGoalListViewModel.TrainingPlanSetSeasonGoalListUseCase.GoToCreateRaceFragment -> {
                        // Race and special goal both open the same create screen. They differ only
                        // in the type stored in the shared view model just after.
                        findNavController().navigate(
                            TrainingPlanNotStartedGoalListFragmentDirections
                                .toTrainingPlanSetSeasonCreateGoalFragment()
                        )
                        viewModelShared.setItemTypeClicked(
                            useCase.type
                        )
                    }
                    is TrainingPlanSetSeasonGoalListViewModel.TrainingPlanSetSeasonGoalListUseCase.GoToCreateSpecialGoalFragment -> {
                        findNavController().navigate(
                            TrainingPlanNotStartedGoalListFragmentDirections
                                .toTrainingPlanSetSeasonCreateGoalFragment()
                        )
                        viewModelShared.setItemTypeClicked(
                            useCase.type
                        )
                    }
                }
            }
        })
    }
}
