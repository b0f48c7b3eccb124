/*
 * Shows a full-screen dialog for creating a race or special-goal entry. When the view is created
 * it asks its own view model to build form rows from the progress held by the activity-wide season
 * view model, and it shows them under a header in one RecyclerView. Form edits come back through
 * the adapter listener methods and go on to the view model. Save and cancel also go through the
 * view model, whose use-case events the observer turns into updates of the shared model and calls
 * to the listener passed in the navigation args.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogSetSeasonGoalCreateGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonCreateGoalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonGoalCreateGoalDialogViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import timber.log.Timber

class SetSeasonGoalCreateGoalDialog : BaseDialogFragment(), SetSeasonCreateGoalAdapter.SetSeasonUpdateGoalListener {

    private val viewModel by viewModels<SetSeasonGoalCreateGoalDialogViewModel>()
    /**
     * Scoped to the activity, so a race or target added here stays in the season model that other
     * screens of the same activity read.
     */
    private val viewModelShared by activityViewModels<SetSeasonViewModel>()
    private lateinit var binding: DialogSetSeasonGoalCreateGoalBinding
    private val headerAdapter by lazy { SetSeasonHeaderAdapter() }
    /**
     * Starts empty and is refilled in place on each ShowItems event; the fragment is its listener,
     * so the row callbacks below land in this class.
     */
    private val containerAdapter by lazy { SetSeasonCreateGoalAdapter(items = arrayListOf(), listener = this) }
    /**
     * args.type picks races or special goal for both loading and saving; args.listener receives
     * the positive or negative outcome.
     */
    private val args: SetSeasonGoalCreateGoalDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_AddGoal_FullScreen)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSetSeasonGoalCreateGoalBinding.inflate(inflater, container, false)
        setupView()
        // Observers are registered here, before onViewCreated calls getItems, so the rows that
        // call produces reach the adapter.
        setupObservers()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // The width is set again on every resume, once the dialog window exists, so the dialog
        // spans the screen horizontally.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other goal type skips getItems, so the form stays empty and saving adds nothing.
        when (args.type) {
            TrainingPlanSetSeasonGoalType.RACES -> {
                viewModel.getItems(args.type, viewModelShared.getProgressRacesGoal(requireContext()))
            }
            TrainingPlanSetSeasonGoalType.SPECIAL_GOAL -> {
                viewModel.getItems(args.type, viewModelShared.getProgressSpecialGoal(requireContext()))
            }
            else -> {}
        }
    }

    private fun setupView() {
        // Header rows come first, then the form rows, in one scrolling list.
        binding.dialogSetSeasonGoalEditGoalRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
        binding.dialogSetSeasonGoalEditGoalSaveBtn.setOnClickListener {
            viewModel.setOnSaveClicked()
        }
        binding.dialogSetSeasonGoalEditGoalCancelBtn.setOnClickListener {
            viewModel.setOnCancelClicked()
        }
    }

    /**
     * Limits selection to the season window. A start date must be at or after dataStart + 1 ms and
     * before the chosen final date, or before the season end if none is set yet. An end date must
     * be at or after the chosen start + 1 ms and before dataEnd. So if dataStart is a day's
     * midnight, that day fails the forward check and the next day is the earliest choice. The
     * bound day itself is always excluded by the backward check.
     */
    private fun onShowDatePicker(isStartingDate: Boolean): MaterialDatePicker<Long> {
        val builder =
            CalendarConstraints.Builder().setStart(viewModelShared.dataStart).setEnd(viewModelShared.dataEnd)
                .setValidator(CompositeDateValidator.allOf(
                    if (isStartingDate) listOf<CalendarConstraints.DateValidator>(
                        DateValidatorPointForward.from(viewModelShared.dataStart + 1),
                        DateValidatorPointBackward.before(viewModel.getFinalDateLong() ?: viewModelShared.dataEnd)
                    ) else listOf<CalendarConstraints.DateValidator>(
                        DateValidatorPointForward.from((viewModel.getStartingDateLong() ?: viewModelShared.dataStart) + 1),
                        DateValidatorPointBackward.before(viewModelShared.dataEnd)
                    )
                ))
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker().setCalendarConstraints(builder.build())
            .setTheme(R.style.Bikevo_DatePicker)
        val datePicker: MaterialDatePicker<Long> = datePickerBuilder.build()
        // The picker is returned after show() so that callers can attach their positive-button
        // handler to it.
        datePicker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        return datePicker
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.header = item
            // The whole header is replaced, so a full refresh is signalled.
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { useCase ->
            useCase.getContentIfNotHandled()?.let {
                when (it) {
                    is SetSeasonGoalCreateGoalDialogViewModel.SetSeasonGoalEditGoalDialogUseCase.SaveGoal -> {
                        when (args.type) {
                            // The new race or target is read from this dialog's view model and
                            // stored in the shared model before the listener hears of the save.
                            TrainingPlanSetSeasonGoalType.RACES -> viewModelShared.addRace(viewModel.getRace())
                            TrainingPlanSetSeasonGoalType.SPECIAL_GOAL -> viewModelShared.addTarget(viewModel.getTarget())
                            else -> {}
                        }
                        args.listener.onDialogPositiveButton(this)
                    }
                    is SetSeasonGoalCreateGoalDialogViewModel.SetSeasonGoalEditGoalDialogUseCase.CancelDialog -> {
                        args.listener.onDialogNegativeButton(this)
                    }
                    is SetSeasonGoalCreateGoalDialogViewModel.SetSeasonGoalEditGoalDialogUseCase.ShowItems -> {
                        containerAdapter.items.clear()
                        containerAdapter.items.addAll(it.items)
                        // RecyclerView rejects change notifications during a layout pass. The item
                        // list is still replaced, but no refresh is signalled at that moment.
                        if (!binding.dialogSetSeasonGoalEditGoalRv.isComputingLayout)
                            containerAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDeleteItem(myBindingAdapterPosition: Int) {
        // Deleting a row closes the dialog through navigation, with no save and no listener call.
        findNavController().navigateUp()
    }

    override fun onDurationItemSelected(id: Int) {
        viewModel.setDurationSelectedId(id)
    }

    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
        Timber.tag("SetSeasonGoal").d("onTextChanged type${type} - text:$text")
        // Every text change is passed on as the title, whatever its content type.
        viewModel.onTitleChanged(text)
    }

    override fun onStartingDateClicked() {
        onShowDatePicker(true).addOnPositiveButtonClickListener {
            viewModel.setStartingDate(it)
        }
    }

    override fun onEndingDateClicked() {
        onShowDatePicker(false).addOnPositiveButtonClickListener {
            viewModel.setFinalDate(it)
        }
    }

    override fun onTypologySelected(id: Int) {
        viewModel.setTypology(id)
    }

    override fun onDistanceInserted(distance: Double?) {
        // A null distance is passed through unchanged to the view model.
        viewModel.setDistance(distance)

    }

    override fun onDurationRaceSelected(id: Int) {
        viewModel.setAltitude(id)
    }
}
