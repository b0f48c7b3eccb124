/*
 * Drives the screen where a user sets their weekly training availability for a plan that has not
 * started yet. A RecyclerView shows a header and availability rows. Row toggles and button clicks
 * are passed to a screen-scoped view model. That view model answers with one-shot use-case events,
 * which this fragment turns into list refreshes, dialogs or a time picker. Saving hands the built
 * availability to an activity-scoped view model, and the fragment then reacts to that model's
 * success or error event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanNotStartedAvailabilityBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedAvailabilityAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedAvailabilityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedAvailabilityViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedViewModel
import timber.log.Timber

class TrainingPlanNotStartedAvailabilityFragment : BaseFragment(),
    TrainingPlanNotStartedAvailabilityAdapter.MSNStartedAvailabilityListener {

    private lateinit var binding: FragmentTrainingPlanNotStartedAvailabilityBinding

    /**
     * Scoped to the activity, so it shares the current availability and the season update with
     * other screens in the same activity.
     */
    private val viewModelShared: TrainingPlanNotStartedViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it holds the list state and decides which use case follows each
     * user action.
     */
    val viewModel: TrainingPlanNotStartedAvailabilityViewModel by viewModels()

    private val headerAdapter by lazy { TrainingPlanNotStartedHeaderAdapter() }
    /**
     * Created with an empty list and this fragment as the row listener; updateAdapterItems later
     * mutates that same list in place.
     */
    private val adapterContainer by lazy {
        TrainingPlanNotStartedAvailabilityAdapter(arrayListOf(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData only delivers to an owner that is at least STARTED, which comes after
        // onCreateView has assigned binding, so the observers can use binding safely once events
        // arrive.
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, containter: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        this.binding =
            FragmentTrainingPlanNotStartedAvailabilityBinding.inflate(inflater, containter, false)
        // Must run after inflation because setupView reads views from binding.
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the screen from the shared availability; the resulting rows come back
        // asynchronously as a ShowItems use case.
        viewModel.getItems(viewModelShared.getAvailability())
    }

    override fun onSelected(isChecked: Boolean, position: Int) {
        Timber.tag("MSNStartedAvailability").d("onSelected")
        // The view model updates its state and may respond with a use case, such as the weekend
        // dialog or the time picker.
        viewModel.onItemSelected(isChecked, position)
    }

    private fun setupView() {
        binding.fragmentMSNSAvailabilityRv.apply {
            // ConcatAdapter renders the header adapter's rows first, followed by the availability
            // rows.
            adapter = ConcatAdapter(headerAdapter, adapterContainer)
        }

        binding.fragmentMSNSAvailabilitySaveBtn.setOnClickListener {
            // Does not save directly: the view model replies with SaveAvailability or with one of
            // the min/max limit dialogs.
            viewModel.onNextPageClick()
        }
        binding.fragmentMSNSAvailabilityCancelBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun updateAdapterItems(items: List<TrainingPlanNotStartedAvailabilityItemType>) {
        // Clears and refills the adapter's own list instance, then redraws every row, because the
        // adapter keeps no diffing.
        adapterContainer.items.clear()
        adapterContainer.items.addAll(items)
        adapterContainer.notifyDataSetChanged()
    }

    // Observers are bound to the fragment lifecycle since they are registered in onCreate
    private fun setupObservers() {
        viewModel.headerLiveData.observe(this) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.useCaseLiveData.observe(this) { useCasesEvent ->
            val useCase = useCasesEvent.contentIfNotHandled
            if (useCase != null) when (useCase) {
                is TrainingPlanNotStartedAvailabilityViewModel.MSNStartedAvailabilityUseCase.ShowItems -> {
                    updateAdapterItems(useCase.items)
                }
                is TrainingPlanNotStartedAvailabilityViewModel.MSNStartedAvailabilityUseCase.ShowWeekendDialog -> {
                    findNavController().navigate(
                        TrainingPlanNotStartedAvailabilityFragmentDirections.toTrainingPlanNotStartedAvailabilityDialog(
                            listener = object : DialogFragmentListener {
                                override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                    super.onDialogPositiveButton(dialog)
                                    // Closes the dialog destination first, then tells the view
                                    // model the user accepted weekend training; the negative
                                    // branch only closes it.
                                    findNavController().navigateUp()
                                    viewModel.onTrainingWeekend()
                                }

                                override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                                    super.onDialogNegativeButton(dialog)
                                    findNavController().navigateUp()
                                }
                            })
                    )
                }
                is TrainingPlanNotStartedAvailabilityViewModel.MSNStartedAvailabilityUseCase.ShowTimePickerDialog -> {
                    Timber.tag("SetSeasonAvailability").d("useCase")
                    // The picker is shown right away and the listener is attached afterwards.
                    // picker.hour is always reported on a 0–23 scale, even when the clock is
                    // displayed in 12-hour format.
                    val picker = onShowTimePiker()
                    picker.addOnPositiveButtonClickListener {
                        viewModel.onDayChoose(picker.hour, picker.minute)
                    }
                }
                is TrainingPlanNotStartedAvailabilityViewModel.MSNStartedAvailabilityUseCase.ShowMinDaysDialog -> {
                    showDialog(
                        R.string.isa_disponibilita_alert_title,
                        R.string.isa_disponibilita_alert_ok,
                        R.string.isa_disponibilita_alert_description,
                        false
                    )
                }
                is TrainingPlanNotStartedAvailabilityViewModel.MSNStartedAvailabilityUseCase.ShowMaxDaysDialog -> {
                    showDialog(
                        R.string.isa_disponibilita_alert_title,
                        R.string.isa_disponibilita_alert_ok,
                        R.string.isa_disponibilita_alert_description,
                        false
                    )
                }
                is TrainingPlanNotStartedAvailabilityViewModel.MSNStartedAvailabilityUseCase.ShowMinHoursDialog -> {
                    showDialog(
                        R.string.isa_disponibilita_alert_title,
                        R.string.isa_disponibilita_alert_ok,
                        R.string.isa_disponibilita_alert_description,
                        false
                    )
                }
                is TrainingPlanNotStartedAvailabilityViewModel.MSNStartedAvailabilityUseCase.SaveAvailability -> {
                    showIndeterminateDialog()
                    // The progress overlay stays visible until the shared view model emits either
                    // SeasonUpdated or UpdateSeasonError.
                    binding.progress.root.visibility = View.VISIBLE
                    // The current adapter rows are converted by this screen's view model into the
                    // payload for the shared season update.
                    viewModelShared.updateSeason(viewModel.setOnSaveClicked(adapterContainer.items))
                }
            }
        }

        viewModelShared.useCaseLiveData.observe(this) { useCaseEvent ->
            val useCase = useCaseEvent.contentIfNotHandled
            // Consumes the shared events here, so another observer of the same event would find it
            // already handled.
            if (useCase != null) when (useCase) {
                is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.SeasonUpdated -> {
                    hideIndeterminateDialog()
                    binding.progress.root.visibility = View.GONE
                    // Passing true makes the dialog's OK button navigate up, leaving this screen
                    // after a successful save.
                    showDialog(
                        R.string.generic_error_title,
                        R.string.edit_season_confirm_dialog_btn_temp,
                        R.string.generic_confirmation_message,
                        true
                    )
                }
                is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.UpdateSeasonError -> {
                    hideIndeterminateDialog()
                    binding.progress.root.visibility = View.GONE
                    // On error the user stays on the screen with the same rows, so they can try
                    // saving again.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.generic_error_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                else -> {}
            }
        }
    }

    private fun onShowTimePiker(): MaterialTimePicker {
        val isSystem24Hour = DateFormat.is24HourFormat(requireContext())
        // Matches the device's 12/24-hour preference. Either way the picker starts at 1:00 because
        // of the setHour and setMinute calls below.
        val clockFormat : Int = if (isSystem24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(clockFormat)
            .setHour(1)
            .setMinute(0)
            .setTitleText(getString(R.string.isa_disponibilita_filled_title))
            .build()
        // Shown through the parent fragment manager with no tag, so repeated events can stack
        // several pickers.
        picker.show(parentFragmentManager, null)
        return picker
    }

    private fun showDialog(
        @StringRes title: Int,
        @StringRes positiveButton: Int,
        @StringRes text: Int,
        isGoBack: Boolean
    ) {
        // The alert uses a custom style that the app defines for this dialog.
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(positiveButton) { _, _ ->
                if (isGoBack) {
                    findNavController().navigateUp()
                }
            }
            .show()
    }
}
