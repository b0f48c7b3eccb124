/*
 * Shows the next-season goal list in a RecyclerView made of a header adapter followed by a
 * goal-list adapter, both filled from a fragment-scoped view model. That view model gets the
 * profile type and current goals from an activity-scoped view model and emits one-shot use cases.
 * The fragment turns each use case into a list refresh, into navigation to the add, create or
 * update goal dialogs, or into navigation to the peaks page. Each dialog's listener closes the
 * dialog first and then calls back into the view model, often to reload the items. The shared
 * next-button click is observed only between onResume and onPause, and onResume also pushes this
 * page's progress to the shared view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.setseason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonGoalBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason.SetNextSeasonGoalViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonGoalListAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType

class SetNextSeasonGoalFragment : BaseFragment(), SetSeasonGoalListAdapter.SetSeasonGoalListener {

    private lateinit var binding: FragmentSetNextSeasonGoalBinding

    /**
     * Scoped to the activity, so its profile type, goals, goal position, progress and next-button
     * events are shared with other fragments of the same activity.
     */
    internal val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it builds the list items and decides which use case to emit.
     */
    internal val viewModel: SetNextSeasonGoalViewModel by viewModels()

    private val headerAdapter: SetSeasonHeaderAdapter by lazy { SetSeasonHeaderAdapter() }
    /**
     * Starts with an empty mutable list that updateAdapterItems refills in place; this fragment is
     * passed as the listener for add, item and edit callbacks.
     */
    private val containerAdapter: SetSeasonGoalListAdapter by lazy {
        SetSeasonGoalListAdapter(arrayListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before setupView and setupObservers run, because both of them
        // reach it.
        binding = FragmentSetNextSeasonGoalBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shared progress indicator shows this page's value whenever
        // the page comes back into view.
        setProgress()
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        // Removing the observer on pause keeps observers from piling up, since each resume
        // registers a new observer lambda.
        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first load once the view exists; the result arrives through the
        // useCaseLiveData observer registered in onCreateView.
        viewModel.getItems(
            setNextSeasonViewModel.getProfileNextSeasonType(),
            setNextSeasonViewModel.getActualGoals()
        )
    }

    private fun setupView() {
        binding.fragmentSetSeasonGoalRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
    }

    private fun updateAdapterItems(items: List<SetSeasonGoalListItemType>) {
        // Clears and refills the adapter's own list instead of replacing it. An empty result
        // leaves only the header row visible.
        containerAdapter.items.apply {
            clear()
            addAll(items)
        }
        // Triggers a full rebind, because the item changes are not computed one by one.
        containerAdapter.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }
        // Reads each event through contentIfNotHandled; when that returns null, the event is
        // skipped.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is SetNextSeasonGoalViewModel.SetSeasonGoalUseCase.ShowItems -> {
                        updateAdapterItems(useCase.items)
                    }
                    is SetNextSeasonGoalViewModel.SetSeasonGoalUseCase.ShowAddGoalDialog -> {
                        // The add dialog's two buttons choose between the two goal kinds: positive
                        // adds a race and negative adds a special goal. Both close the dialog
                        // before notifying the view model.
                        findNavController().navigate(
                            SetNextSeasonGoalFragmentDirections.toSetSeasonGoalAddGoalDialog(
                                object : DialogFragmentListener {
                                    override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                        super.onDialogPositiveButton(dialog)
                                        findNavController().navigateUp()
                                        viewModel.onCLickAddRace()
                                    }

                                    override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                                        super.onDialogNegativeButton(dialog)
                                        findNavController().navigateUp()
                                        viewModel.onClickAddSpecialGoal()
                                    }
                                })
                        )
                    }
                    is SetNextSeasonGoalViewModel.SetSeasonGoalUseCase.GoToCreateNewGoalNextSeason -> {
                        goToAddNewRace(useCase.type)
                    }
                    is SetNextSeasonGoalViewModel.SetSeasonGoalUseCase.GoToUpdateGoalNextSeason -> {
                        // The update dialog receives the clicked position. Positive reloads the
                        // list, negative only closes the dialog, and close deletes a goal.
                        findNavController().navigate(
                            SetNextSeasonGoalFragmentDirections.toSetNeatSeasonGoalUpdateGoalDialog(
                                object : DialogFragmentListener {
                                    override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                        super.onDialogPositiveButton(dialog)
                                        findNavController().navigateUp()
                                        viewModel.getItems(
                                            setNextSeasonViewModel.getProfileNextSeasonType(),
                                            setNextSeasonViewModel.getActualGoals()
                                        )
                                    }

                                    override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                                        super.onDialogNegativeButton(dialog)
                                        findNavController().navigateUp()
                                    }

                                    override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                                        super.onDialogCloseButton(dialog)
                                        // The deleted index comes from the shared view model's
                                        // stored goal position, not from useCase.position.
                                        viewModel.onDeleteRace(setNextSeasonViewModel.getGoalPositionNextSeason())
                                        findNavController().navigateUp()
                                    }
                                }, useCase.position
                            )
                        )
                    }
                    is SetNextSeasonGoalViewModel.SetSeasonGoalUseCase.GoToPeaksPeriodPageNextSeason -> {
                        findNavController().navigate(SetNextSeasonGoalFragmentDirections.toSetNextSeasonPeaksFragment())
                    }
                }
            }
        }
    }

    private fun setNextButtonObserver() {
        // Each click on the shared next button is forwarded to this page's view model, which
        // decides what comes next, such as GoToPeaksPeriodPageNextSeason.
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Writes the progress value computed by this page's view model into the shared LiveData.
        setNextSeasonViewModel.onChangeProgress.value = viewModel.getNextValuePLI()
    }

    private fun goToAddNewRace(type: TrainingPlanSetSeasonGoalType) {
        // Opens the create dialog for the chosen goal type. A positive answer reloads the list
        // from the shared profile type and goals, and a negative answer only closes the dialog.
        this.findNavController().navigate(
            SetNextSeasonGoalFragmentDirections.toSetNetSeasonGoalCreateGoalDialog(object :
                DialogFragmentListener {
                override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                    super.onDialogPositiveButton(dialog)
                    findNavController().navigateUp()

                    viewModel.getItems(
                        setNextSeasonViewModel.getProfileNextSeasonType(),
                        setNextSeasonViewModel.getActualGoals()
                    )
                }

                override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                    super.onDialogNegativeButton(dialog)
                    findNavController().navigateUp()
                }
            }, type)
        )
    }


    override fun onAddGoalClick() {
        viewModel.setOnClickAddGoal()
    }

    override fun onItemClicked(type: SetSeasonGoalContentType, position: Int) {
        // The content type is ignored here; only the position reaches the view model.
        viewModel.onUpdateItem(position)
    }

    /**
     * The remaining listener callbacks are left empty on this page.
     */
    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
    }

    override fun onDurationItemSelected(listItemPosition: Int, myBindingAdapterPosition: Int) {
    }

    override fun onDeleteItem(myBindingAdapterPosition: Int) {
    }
}
