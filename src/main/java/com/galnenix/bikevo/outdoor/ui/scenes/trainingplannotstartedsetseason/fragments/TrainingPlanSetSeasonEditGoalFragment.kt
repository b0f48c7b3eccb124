/*
 * Shows an edit screen for one season goal, either a race or a target, chosen by the navigation
 * argument position. A per-screen view model builds the rows and the header from the goal held by
 * an activity-scoped view model. The fragment mirrors that view model's LiveData into a
 * ConcatAdapter of header plus goal rows. Row callbacks forward each edit to the per-screen view
 * model, and one-shot use-case events then drive showing rows, saving, deleting or a confirmation
 * dialog. Saving and deleting write back into the shared view model at the same position and then
 * navigate up.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanSetSeasonEditGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonGoalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedEditGoalViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedViewModel

class TrainingPlanSetSeasonEditGoalFragment : BaseFragment(), SetSeasonGoalAdapter.SetSeasonGoalListener {
    private lateinit var binding: FragmentTrainingPlanSetSeasonEditGoalBinding

    /**
     * Scoped to the activity, so it holds the goal lists shared with the screen that opened this
     * one; args.position indexes into them.
     */
    internal val viewModelShared: TrainingPlanNotStartedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, it holds the goal being edited until a save or delete use case is
     * emitted.
     */
    internal val viewModel: TrainingPlanNotStartedEditGoalViewModel by viewModels()

    private val headerAdapter : TrainingPlanNotStartedHeaderAdapter by lazy { TrainingPlanNotStartedHeaderAdapter() }
    /**
     * Starts with an empty list that updateAdapterItems refills; the fragment passes itself as the
     * listener for row callbacks.
     */
    private val containerAdapter : SetSeasonGoalAdapter by lazy { SetSeasonGoalAdapter(arrayListOf(), this) }

    private val args : TrainingPlanSetSeasonEditGoalFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrainingPlanSetSeasonEditGoalBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the per-screen view model with the goal stored at args.position; the rows built
        // from it come back through useCaseLiveData as ShowItems.
        viewModel.getItems(viewModelShared.getGoalByPosition(args.position))
    }

    //region override
    override fun onAddGoalClick() {
    }

    /**
     * The adapter position is ignored because this screen edits a single goal. The dialog's
     * positive button in showDialog makes this same view model call.
     */
    override fun onDeleteItem(myBindingAdapterPosition: Int) {
        viewModel.onDeleteItem()
    }

    override fun onItemClicked(type: SetSeasonGoalContentType, position: Int) {
    }

    override fun onDurationItemSelected(id: Int) {
        viewModel.setDurationSelectedId(id)
    }

    /**
     * The content type is not checked, so every text change is stored as the goal title.
     */
    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
        viewModel.onTitleChanged(text)
    }

    override fun onStartingDateClicked() {
        // The listener is attached after the picker is already shown; the selected value is the
        // picker's Long selection in milliseconds.
        onShowDatePicker(true).addOnPositiveButtonClickListener {
            viewModel.setStartingDate(it)
        }
    }

    override fun onEndingDateClicked() {
        onShowDatePicker(false).addOnPositiveButtonClickListener {
            viewModel.setFinalDate(it)
        }
    }

    override fun onTypologyItemSelected(id: Int) {
        viewModel.setTypology(id)
    }

    override fun onDistanceInserted(distance: Double?) {
        viewModel.setDistance(distance)
    }

    override fun onDurationRaceSelected(id: Int) {
        viewModel.setAltitude(id)
    }
    //endregion

    private fun setupView() {
        // Header rows come first, followed by the goal rows; each adapter keeps its own item list.
        binding.fragmentTrainingPlanEditGoalRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
        binding.fragmentTrainingPlanEditGoalSaveBtn.setOnClickListener { viewModel.onUpdateClicked() }
        binding.fragmentTrainingPlanEditGoalCancelBtn.setOnClickListener { findNavController().navigateUp() }
    }

    private fun updateAdapterItems(items : List<SetSeasonGoalItemType>) {
        // Clears and refills the adapter's own list in place, then redraws every row, since no
        // diff is computed.
        containerAdapter.items.clear()
        containerAdapter.items.addAll(items)
        containerAdapter.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        // getContentIfNotHandled yields each event at most once, so a value redelivered to a new
        // observer does not repeat a save, a delete or a dialog.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is TrainingPlanNotStartedEditGoalViewModel.TrainingPlanNotStartedEditGoalUseCase.ShowItems -> updateAdapterItems(useCase.items)
                    is TrainingPlanNotStartedEditGoalViewModel.TrainingPlanNotStartedEditGoalUseCase.SaveGoal -> {
                        // Races and targets are updated through separate shared view model calls.
                        // The flag picks which one args.position refers to, and the edited goal
                        // replaces that entry.
                        if (viewModel.isRace())
                            viewModelShared.updateRace(viewModel.getRace(), args.position)
                        else
                            viewModelShared.updateTarget(viewModel.getTarget(), args.position)
                        findNavController().navigateUp()
                    }
                    is TrainingPlanNotStartedEditGoalViewModel.TrainingPlanNotStartedEditGoalUseCase.DeleteItem -> {
                        // As with saving, the same position is removed from either the race or the
                        // target side, depending on the goal type.
                        if (viewModel.isRace())
                            viewModelShared.deleteRace(args.position)
                        else
                            viewModelShared.deleteTarget(args.position)
                        findNavController().navigateUp()

                    }
                    is TrainingPlanNotStartedEditGoalViewModel.TrainingPlanNotStartedEditGoalUseCase.ShowDialog -> showDialog(
                        useCase.title, useCase.message, useCase.positiveButton, useCase.negativeButton
                    )
                    else -> {}
                }
            }
        }
    }

    private fun showDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes positiveButtonTextResId: Int,
        @StringRes negativeButtonTextResId: Int
    ) {
        // Only the positive button reaches the view model; the negative button just dismisses the
        // dialog.
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId) { _, _ -> viewModel.onDeleteItem() }
            .setNegativeButton(negativeButtonTextResId) { di, _ -> di.dismiss() }

        builder.show()
    }

    /**
     * Builds and shows the picker, then returns it so each caller can attach its own
     * positive-button listener. The visible calendar is bounded by the season start and end from
     * the shared view model.
     */
    private fun onShowDatePicker(isStartingDate : Boolean): MaterialDatePicker<Long> {
       // DateValidatorPointForward accepts dates at or after its point, and
       // DateValidatorPointBackward accepts dates at or before it. For example, if the season
       // start is a UTC midnight value S, from(S + 1) rejects the day S itself, so the day after
       // it is the first selectable one. The end bound stays inclusive.
       val dateConstraintsBuilder = CalendarConstraints.Builder()
            .setStart(viewModelShared.getSeasonStartLong())
            .setEnd(viewModelShared.getSeasonEndLong())
            .setValidator(CompositeDateValidator.allOf(
                // A starting date must fall after the season start and not past the race end (or season end);
                // an ending date after the race start (or season start) and not past the season end.
                if (isStartingDate) listOf<CalendarConstraints.DateValidator>(
                    DateValidatorPointForward.from(viewModelShared.getSeasonStartLong() + 1),
                    DateValidatorPointBackward.before(viewModel.getRaceEndLong() ?: viewModelShared.getSeasonEndLong())
                ) else listOf<CalendarConstraints.DateValidator>(
                    DateValidatorPointForward.from((viewModel.getRaceStartLong() ?: viewModelShared.getSeasonStartLong()) + 1),
                    DateValidatorPointBackward.before(viewModelShared.getSeasonEndLong())
                )
            ))

        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(dateConstraintsBuilder.build())
            .setTheme(R.style.Bikevo_DatePicker)

        val picker = builder.build()
        // The picker is attached to the activity's fragment manager under a fixed tag, so it is
        // not owned by this fragment's child manager.
        picker.show(requireActivity().supportFragmentManager, "DatePickerDialog")

        return picker
    }
}
