/*
 * Shows the season-goal step of the set-season flow as a header followed by a goal list, and turns
 * view-model use cases into navigation. The current goals come from the activity-scoped shared
 * model and go into the page model's getItems. The page model answers through headerLiveData and
 * useCaseLiveData, and the observers here fill the adapters or open dialogs and pages. Dialog
 * callbacks close the dialog, then either ask the page model for the next step or reload the goals
 * from the shared model. The shared next-button event is observed only between onResume and
 * onPause.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import com.galnenix.bikevo.outdoor.databinding.FragmentSetSeasonGoalBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonGoalListAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonGoalViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType

class SetSeasonGoalFragment : BaseFragment(), SetSeasonGoalListAdapter.SetSeasonGoalListener {

    private lateinit var binding: FragmentSetSeasonGoalBinding
    /**
     * Activity-scoped, so every set-season page sees the same instance; it owns the goals and the
     * shared next-button and progress LiveData.
     */
    private val viewModelShared: SetSeasonViewModel by activityViewModels()
    /**
     * Fragment-scoped, so it is recreated with this fragment and rebuilds its items from the
     * shared model's goals.
     */
    private val viewModel: SetSeasonGoalViewModel by viewModels()


    private val headerAdapter by lazy { SetSeasonHeaderAdapter() }
    /**
     * Starts with an empty list that updateAdapterItems fills; passing this fragment routes row
     * events to the listener overrides below.
     */
    private val containerAdapter by lazy { SetSeasonGoalListAdapter(arrayListOf(), this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetSeasonGoalBinding.inflate(inflater, container, false)
        // Observers are registered here, before onViewCreated asks for items, so the first header
        // and use case have a view to land in.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setProgress()
        // Re-registered on each resume because onPause removes it; without that removal each
        // resume would add one more observer for the same owner.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack rebuilds the list from
        // whatever goals the shared model holds then.
        viewModel.getItems(viewModelShared.getActualGoals())
    }

    private fun setupView() {
        // ConcatAdapter puts the header adapter's rows first and the goal rows after them in one
        // RecyclerView.
        binding.fragmentSetSeasonGoalRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
    }

    private fun updateAdapterItems(items: List<SetSeasonGoalListItemType>) {
        // Replaces the whole list rather than merging, so the adapter always mirrors the latest
        // ShowItems payload exactly.
        containerAdapter.items.clear()
        containerAdapter.items.addAll(items)
        containerAdapter.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // A null result from getContentIfNotHandled falls to the empty else branch, so nothing
            // is redone for that value.
            when (val useCase = it.getContentIfNotHandled()) {
                is SetSeasonGoalViewModel.SetSeasonGoalUseCase.ShowItems -> {
                    updateAdapterItems(useCase.items)
                }

                is SetSeasonGoalViewModel.SetSeasonGoalUseCase.ShowAddGoalDialog -> {
                    showAddGoalDialog()
                }

                is SetSeasonGoalViewModel.SetSeasonGoalUseCase.GoToCreateNewGoal -> {
                    goToCreateNewGoal(useCase.type)
                }

                is SetSeasonGoalViewModel.SetSeasonGoalUseCase.GoToUpdateGoal -> {
                    goToUpdateGoal(useCase.position)
                }

                is SetSeasonGoalViewModel.SetSeasonGoalUseCase.GoToRacesPage -> {
                    findNavController().navigate(SetSeasonGoalFragmentDirections.toSetSeasonRacesFragment())
                }

                is SetSeasonGoalViewModel.SetSeasonGoalUseCase.GoToPeaksPeriodPage -> {
                    findNavController().navigate(SetSeasonGoalFragmentDirections.toSetSeasonPeaksTwoPeriodsFragment())
                }

                else -> {}
            }
        }
    }

    /**
     * Each click event is handled once through getContentIfNotHandled, and the page model decides
     * where the next step leads.
     */
    private fun setNextButtonObserver() = viewModelShared.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
        it.getContentIfNotHandled()?.let {
            viewModel.onNextPageClick()
        }
    }

    /**
     * Detaching on pause keeps this page from reacting to next-button clicks while another page is
     * in front.
     */
    private fun removeNextButtonObserver() = viewModelShared.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)

    private fun setProgress() {
        // The value 3 is written to the shared progress LiveData on every resume, so coming back
        // to this page sets it again.
        viewModelShared.onChangeProgress.value = 3
    }

    private fun showAddGoalDialog() {
        findNavController().navigate(
            SetSeasonGoalFragmentDirections.toSetSeasonGoalAddGoalDialog(
                object : DialogFragmentListener {
                    override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                        super.onDialogPositiveButton(dialog)
                        // The dialog is popped before the page model is asked for the next step,
                        // so any navigation that step triggers starts from this fragment.
                        findNavController().navigateUp()
                        // The positive choice leads toward adding a race and the negative choice
                        // toward adding a special goal.
                        viewModel.showAddNewRace()
                    }

                    override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                        super.onDialogNegativeButton(dialog)
                        findNavController().navigateUp()
                        viewModel.showAddSpecialGoal()
                    }
                }
            )
        )
    }


    private fun goToCreateNewGoal(type: TrainingPlanSetSeasonGoalType) {
        findNavController().navigate(
            SetSeasonGoalFragmentDirections.toSetSeasonGoalCreateGoalDialog(
                object : DialogFragmentListener {
                    override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                        super.onDialogPositiveButton(dialog)
                        findNavController().navigateUp()
                        // After a confirmed create, the list is rebuilt from the shared goals so
                        // the new goal shows up; a cancel only closes the dialog.
                        viewModel.getItems(viewModelShared.getActualGoals())
                    }

                    override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                        super.onDialogNegativeButton(dialog)
                        findNavController().navigateUp()
                    }
                }, type
            )
        )
    }

    private fun goToUpdateGoal(position: Int) {
        findNavController().navigate(
            SetSeasonGoalFragmentDirections.toSetSeasonGoalUpdateGoalDialog(
                object : DialogFragmentListener {
                    override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                        super.onDialogPositiveButton(dialog)
                        findNavController().navigateUp()
                        viewModel.getItems(viewModelShared.getActualGoals())
                    }

                    override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                        super.onDialogNegativeButton(dialog)
                        findNavController().navigateUp()
                    }

                    // Closing reloads the list like a confirm does, but it reloads before popping
                    // the dialog.
                    override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                        super.onDialogCloseButton(dialog)
                        viewModel.getItems(viewModelShared.getActualGoals())
                        findNavController().navigateUp()
                    }

                }, position
            )
        )
    }

    /**
     * This page does not act on text edits, duration picks or deletes from the list rows.
     */
    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
        //Do nothing
    }

    override fun onDurationItemSelected(listItemPosition: Int, myBindingAdapterPosition: Int) {
        //Do Nothing
    }

    override fun onAddGoalClick() {
        viewModel.onAddGoalClick()
    }

    override fun onItemClicked(type: SetSeasonGoalContentType, position: Int) {
        // The content type is ignored; only the row position goes to the page model, which decides
        // whether to open the update dialog.
        viewModel.editItem(position)
    }

    override fun onDeleteItem(myBindingAdapterPosition: Int) {
        //Do Nothing
    }


}
