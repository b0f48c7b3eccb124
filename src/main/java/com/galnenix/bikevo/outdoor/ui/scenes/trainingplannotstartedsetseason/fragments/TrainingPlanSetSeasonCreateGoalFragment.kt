/*
 * Shows a form for creating a race or special goal inside a training-plan season and hands the
 * finished goal to an activity-wide view model. The view is built in onCreateView, and the goal
 * type chosen earlier in the shared view model decides which items the fragment's own view model
 * loads. Each adapter callback writes one field into that own view model. Save shows a progress
 * overlay and waits for a SaveGoal event, then copies the goal into the shared view model and
 * navigates back.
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

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanSetSeasonCreateGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonGoalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedCreateGoalViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedViewModel

/**
 * The fragment is its own adapter listener and passes itself to containerAdapter, so every form
 * edit arrives through the overrides below.
 */
class TrainingPlanSetSeasonCreateGoalFragment : BaseFragment(), SetSeasonGoalAdapter.SetSeasonGoalListener {

    private lateinit var binding: FragmentTrainingPlanSetSeasonCreateGoalBinding

    /**
     * Scoped to the activity, so it survives this fragment: it supplies the clicked goal type and
     * season bounds, and receives the saved race or target.
     */
    private val viewModelShared by activityViewModels<TrainingPlanNotStartedViewModel>()
    /**
     * Scoped to this fragment; it holds the draft goal while the form is being filled.
     */
    private val viewModel by viewModels<TrainingPlanNotStartedCreateGoalViewModel>()

    private val headerAdapter by lazy { TrainingPlanNotStartedHeaderAdapter() }
    /**
     * Starts empty; updateAdapterItems fills it whenever the view model emits ShowItems.
     */
    private val containerAdapter by lazy { SetSeasonGoalAdapter(arrayListOf(), this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupView and setupObservers, because both read it.
        binding = FragmentTrainingPlanSetSeasonCreateGoalBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only RACES and SPECIAL_GOAL trigger a load, each with the matching progress value from
        // the shared view model; any other type leaves the list empty.
        when (viewModelShared.getItemTypeClicked()) {
            TrainingPlanSetSeasonGoalType.RACES -> viewModel.getItems(
                type = TrainingPlanSetSeasonGoalType.RACES,
                nextRace = viewModelShared.getProgressRacesGoal(requireContext())
            )
            TrainingPlanSetSeasonGoalType.SPECIAL_GOAL -> viewModel.getItems(
                type = TrainingPlanSetSeasonGoalType.SPECIAL_GOAL,
                nextRace = viewModelShared.getProgressSpecialGoal(requireContext())
            )
            else -> {  }
        }
    }

    /**
     * Both callbacks are required by the listener but have no use on this screen.
     */
    override fun onAddGoalClick() { /* nothing */ }

    override fun onItemClicked(type: SetSeasonGoalContentType, position: Int) { /* nothing */ }

    /**
     * Deleting the goal being created just leaves the screen without saving.
     */
    override fun onDeleteItem(myBindingAdapterPosition: Int) { findNavController().navigateUp() }

    override fun onDurationItemSelected(id: Int) { viewModel.setDuration(id = id) }

    /**
     * The content type is ignored, so text from any field is treated as the goal title.
     */
    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) { viewModel.onTitleChanged(title = text) }

    /**
     * The listener is attached after the picker is shown; the selected date in milliseconds is
     * stored only on the positive button.
     */
    override fun onStartingDateClicked() {
        onShowDatePicker(isStartingDate = true)
            .addOnPositiveButtonClickListener { viewModel.setStartingDate(it) }
    }

    override fun onEndingDateClicked() {
        onShowDatePicker(isStartingDate = false)
            .addOnPositiveButtonClickListener { viewModel.setFinalDate(it) }
    }

    override fun onTypologyItemSelected(id: Int) { viewModel.setTypology(id = id) }

    override fun onDistanceInserted(distance: Double?) { viewModel.setDistance(distance = distance) }

    override fun onDurationRaceSelected(id: Int) { viewModel.setDurationRace(duration = id) }

    private fun setupView() {
        binding.run {
            fragmentTrainingPlanCreateGoalRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
            // The overlay stays visible until the view model answers with ShowItems or SaveGoal,
            // both of which hide it.
            fragmentTrainingPlanCreateGoalSaveBtn.setOnClickListener {
                progress.root.visibility = View.VISIBLE
                viewModel.setOnSaveClicked()
            }
            fragmentTrainingPlanCreateGoalCancelBtn.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun updateAdapterItems(items: List<SetSeasonGoalItemType>) {
        // The list is cleared and refilled in place rather than replaced, so the adapter keeps its
        // own list reference; notifyDataSetChanged then redraws every row.
        containerAdapter.items.clear()
        containerAdapter.items.addAll(items)
        containerAdapter.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.run {
            headerLiveData.observe(viewLifecycleOwner) { headerUIItem ->
                headerAdapter.header = headerUIItem
                headerAdapter.notifyDataSetChanged()
            }
            // contentIfNotHandled hands each event out only once, so a re-created view does not
            // repeat a save and navigation.
            useCaseLiveData.observe(viewLifecycleOwner) { it.contentIfNotHandled?.let { content ->
                when(content) {
                    is TrainingPlanNotStartedCreateGoalViewModel.TrainingPlanNotStartedCreateGoalUseCase.ShowItems -> {
                        updateAdapterItems(items = content.items)
                        binding.progress.root.visibility = View.GONE
                    }
                    is TrainingPlanNotStartedCreateGoalViewModel.TrainingPlanNotStartedCreateGoalUseCase.SaveGoal -> {
                        // A race or a target is added depending on isRace(); the goal is read from
                        // the view model only after it has signalled the save.
                        if (isRace()) viewModelShared.addRace(race = this.getRace())
                        else viewModelShared.addTarget(target = this.getTarget())
                        binding.progress.root.visibility = View.GONE
                        findNavController().navigateUp()
                    }
                }
            } }
        }
    }

    /**
     * Both bounds are inclusive, and the +1 removes the lower point itself. For example, in the
     * ending picker with a starting date S already set, dates from S+1 up to the season end are
     * allowed, so the end must fall after the start. If no start is set yet, the season start is
     * used instead.
     */
    private fun onShowDatePicker(isStartingDate: Boolean): MaterialDatePicker<Long> {
        // The validator reads the view model when the picker is built, so a date picked in one
        // picker narrows the range of the other.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(viewModelShared.getSeasonStartLong())
            .setEnd(viewModelShared.getSeasonEndLong())
            .setValidator(CompositeDateValidator.allOf(
                if (isStartingDate) listOf<CalendarConstraints.DateValidator>(
                    DateValidatorPointForward.from(viewModelShared.getSeasonStartLong() + 1),
                    DateValidatorPointBackward.before(viewModel.getFinalDateLong() ?: viewModelShared.getSeasonEndLong())
                ) else listOf<CalendarConstraints.DateValidator>(
                    DateValidatorPointForward.from((viewModel.getStartingDateLong() ?: viewModelShared.getSeasonStartLong()) + 1),
                    DateValidatorPointBackward.before(viewModelShared.getSeasonEndLong())
                )
            ))

        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setTheme(R.style.Bikevo_DatePicker)

        val datePicker = datePickerBuilder.build()
        // The picker is shown right away and returned so the caller can attach its own
        // positive-button action.
        datePicker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        return datePicker
    }
}
