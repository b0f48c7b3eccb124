/*
 * Runs one step of a season setup flow that shows a header and a list of date items in one
 * RecyclerView. Taps on list items go from the adapter to this fragment's own view model. The
 * fragment acts on that view model's one-shot use-case events: it refreshes the list, opens date
 * pickers, shows error dialogs or moves to the next step. An activity-scoped view model shared
 * with the other steps carries the progress value and the Next button clicks, and it receives the
 * chosen dates before navigation. The Next observer is attached in onResume and removed in
 * onPause, so only the visible step reacts to the button.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetSeasonTrainingDateBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonTrainingDateAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonDataItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonTrainingDateViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel
import java.util.Calendar
import java.util.TimeZone

class SetSeasonTrainingDateFragment :
    BaseFragment(),
    SetSeasonTrainingDateAdapter.SetSeasonTrainingDateListener {
    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws.
     */
    private lateinit var binding: FragmentSetSeasonTrainingDateBinding
    /**
     * Scoped to the activity, so this step and the other setup steps use the same instance.
     */
    private val viewModelShared: SetSeasonViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so its state ends when the fragment is destroyed.
     */
    private val viewModel: SetSeasonTrainingDateViewModel by viewModels ()

    private val headerAdapter: SetSeasonHeaderAdapter by lazy {
        SetSeasonHeaderAdapter()
    }

    /**
     * Starts with an empty mutable list that updateAdapterItems refills in place; this fragment is
     * passed in as the listener for item taps.
     */
    private val adapterTraining: SetSeasonTrainingDateAdapter by lazy {
        SetSeasonTrainingDateAdapter(mutableListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupView and setupObservers both use binding, so they must run after this assignment.
        binding = FragmentSetSeasonTrainingDateBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setProgress()
        // Registered on every resume and paired with removal in onPause, so a hidden step never
        // handles the shared Next click.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are already registered in onCreateView, so the ShowItems event that
        // results from this call reaches the adapter.
        viewModel.getItems()
    }

    override fun onNextSeasonAlertClicked() {

    }

    override fun onShowTrainingDatePicker(position: Int) {
        // The view model answers through useCaseLiveData, and the date chosen from a
        // ShowStartDatePicked event goes to setTrainingDate.
        viewModel.onPreparedShowStartDatePickerEndDate(position)
    }

    /**
     * Deselections are forwarded too, so the redrawn chips show the selection the end date uses.
     */
    override fun onChipSelected(mouth: Int, isSelected: Boolean) {
        viewModel.onChipSelected(mouth, isSelected)
    }

    override fun onSwitchSelected(isChecked: Boolean, position: Int) {
        viewModel.onSwitch(isChecked, position)
    }

    override fun onShowChooseDataDatePicker(position: Int) {
        // Answered with a ShowEndDatePicked event, whose chosen date goes to setChooseDataEndDate.
        viewModel.onPreparedShowEndDatePickerEndDate(position)
    }

    private fun updateAdapterItems(items: List<SetSeasonDataItemType>) {
        // The data change and notification are posted to the RecyclerView's queue instead of
        // running straight away, so they do not happen during a layout or scroll pass.
        binding.fragmentSetSeasonDateRv.post {
            // Replaces the contents of the list the adapter already holds, and there is no
            // diffing, so every row is redrawn.
            adapterTraining.items.clear()
            adapterTraining.items.addAll(items)
            adapterTraining.notifyDataSetChanged()
        }
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // A value that is null or of an unlisted type falls through to the empty else branch.
            when (val useCase = it.contentIfNotHandled) {
                is SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.ShowItems -> {
                    updateAdapterItems(useCase.items)
                }
                is SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.GoToAvailabilityPage -> {
                    findNavController().navigate(SetSeasonTrainingDateFragmentDirections.toSetSeasonAvailabilityFragment())
                    // The chosen dates are stored in the shared view model, which outlives this
                    // fragment, so the next step can read them.
                    viewModelShared.setTrainingDateFragment(useCase.dataStart, useCase.dataEnd, useCase.trainingDays, useCase.peakPeriods)
                }
                is SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.ShowDialog -> {
                    showDialog(
                        R.string.isc_date_error_title,
                        R.string.isc_date_error_ok,
                        R.string.isc_date_error_description
                    )
                }

                is SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.ShowEndDatePicked -> {
                    // The picker is already on screen when the listener is added, and the row
                    // position is kept in the use case so the selection goes back to the right
                    // item.
                    createDatePicker(useCase.maxYears, useCase.minDate).addOnPositiveButtonClickListener(
                        object : MaterialPickerOnPositiveButtonClickListener<Long> {
                            override fun onPositiveButtonClick(selection: Long) {
                                viewModel.setChooseDataEndDate(selection, useCase.position)
                            }

                        })
                }
                is SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.ShowStartDatePicked -> {
                    createDatePicker(useCase.maxYears, useCase.minDate).addOnPositiveButtonClickListener(
                        object : MaterialPickerOnPositiveButtonClickListener<Long> {
                            override fun onPositiveButtonClick(selection: Long) {
                                viewModel.setTrainingDate(selection, useCase.position)
                            }

                        })
                }
                is SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.ShowErrorMessage -> {
                    // An empty message from the view model is replaced with the generic error
                    // text.
                    val message = if (useCase.message.isEmpty()) {
                        getString(R.string.generic_error_message)
                    } else {
                        useCase.message
                    }
                    showAlertDialog(getString(R.string.generic_error_title), message)
                }
                else -> {

                }
            }
        }
    }

    private fun setupView() {
        // Header rows come first, then the training date rows.
        binding.fragmentSetSeasonDateRv.adapter =
            ConcatAdapter(headerAdapter, adapterTraining)
    }

    private fun setNextButtonObserver() {
        viewModelShared.onClickNextButtonLiveData.observe(
            viewLifecycleOwner
        ) {
            // Any Boolean payload, true or false, starts the next-page check; a null or
            // already-handled event does nothing.
            when (it.contentIfNotHandled) {
                is Boolean -> {
                    viewModel.onNextPageClick()
                }
                else -> {

                }
            }
        }
    }

    private fun removeNextButtonObserver() {
        viewModelShared.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Tells the shared view model that this step is progress index 1.
        viewModelShared.onChangeProgress.value = 1
    }

    private fun showDialog(
        titleResId: Int,
        positiveButtonTextResId: Int,
        messageResId: Int
    ) {
        // With a null listener, the positive button only closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId, null)
            .show()
    }

    /**
     * The pickable range runs from minDate to the current UTC time plus maxYear years, and the
     * picker is shown before it is returned so that callers can attach a listener. Example: for
     * minDate 90_000_000, 90_000_000 % 86_400_000 gives 3_600_000, so the validator starts at
     * 86_400_000, the start of that UTC day.
     */
    private fun createDatePicker(maxYear: Int, minDate: Long): MaterialDatePicker<Long> {
        // MaterialDatePicker selections are UTC milliseconds, so the end limit is computed in UTC
        // as well.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.add(Calendar.YEAR, maxYear)

        // Days before minDate's day cannot be picked, and the picker opens on minDate's month.
        // The validator counts from the start of that UTC day, so minDate's own day stays
        // selectable.
        val calendarConstraintsBuilder: CalendarConstraints.Builder = CalendarConstraints.Builder()
            .setStart(minDate)
            .setEnd(calendar.timeInMillis)
            .setOpenAt(minDate)
            .setValidator(DateValidatorPointForward.from(minDate - minDate % 86_400_000L))

        val datePickerBuilder: MaterialDatePicker.Builder<Long> =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(calendarConstraintsBuilder.build())
                .setTheme(R.style.Bikevo_DatePicker)
        val datePicker: MaterialDatePicker<Long> = datePickerBuilder.build()
        // Shown on the activity's fragment manager with the tag "DatePickerDialog".
        datePicker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        return datePicker
    }

    private fun showAlertDialog(title: String, message: String) {
        // Unlike showDialog, this dialog takes plain strings, so it can show a message that came
        // from the view model.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.generic_error_dialog_positive_btn) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
