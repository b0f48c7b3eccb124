/*
 * Shows a season-date list (a header plus training-date items) and turns the user's taps into
 * calls on its own view model. The view model answers through one-shot use-case events, which this
 * fragment renders as adapter updates, date pickers, dialogs or navigation. Progress, the
 * next-button event and the chosen dates are shared with an activity-scoped view model that other
 * pages of the flow also use. The next-button observer is attached in onResume and removed in
 * onPause, so a background instance does not react to clicks.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.setseason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonStartSeasonDateBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason.SetNextSeasonStartSeasonDateViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason.SetNextSeasonStartSeasonDateViewModel.SetSeasonDateUseCase
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonTrainingDateAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonDataItemType
import java.util.Calendar
import java.util.TimeZone

class SetNextSeasonStartSeasonDateFragment : BaseFragment(),
    SetSeasonTrainingDateAdapter.SetSeasonTrainingDateListener {

    private lateinit var binding: FragmentSetNextSeasonStartSeasonDateBinding
    /**
     * Activity-scoped, so this fragment and the other pages of the flow share one instance holding
     * the progress value, the next-button event and the collected season dates.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    /**
     * Fragment-scoped, so it is dropped together with this fragment; it builds the list items and
     * emits the use-case events handled in setupObservers.
     */
    private val viewModel: SetNextSeasonStartSeasonDateViewModel by viewModels()

    private val headerAdapter by lazy {
        SetSeasonHeaderAdapter()
    }

    /**
     * Starts empty; its list is only filled when a ShowItems event arrives after getItems in
     * onViewCreated.
     */
    private val adapterTraining by lazy {
        SetSeasonTrainingDateAdapter(arrayListOf(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is rebuilt on each view creation, and setupView needs it before the adapters
        // can be attached to the RecyclerView.
        binding = FragmentSetNextSeasonStartSeasonDateBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page puts the shared progress back to this
        // page's value.
        setProgress()
        // Paired with removeNextButtonObserver in onPause, so a next-button click only reaches the
        // page that is in the foreground.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared directions flag is set to the negation of isNextSeason() before the items are
        // requested.
        setNextSeasonViewModel.directions = !setNextSeasonViewModel.isNextSeason()
        // The result is not returned here; it arrives later as a ShowItems event in
        // setupObservers.
        viewModel.getItems(setNextSeasonViewModel.getProfileNextSeasonType())
    }

    override fun onShowTrainingDatePicker(position: Int) {
        // The view model answers with ShowStartDatePicked, which carries the same position so the
        // picked date goes back to the right row.
        viewModel.onPreparedShowDatePickerStartDate(position)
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
        // The view model answers with ShowEndDatePicked for this position.
        viewModel.onPreparedShowDatePickerEndDate(position)
    }

    override fun onNextSeasonAlertClicked() {
        viewModel.onNextSeasonAlertClicked()
    }

    /**
     * The list is mutated in place and then fully redrawn, because notifyDataSetChanged gives no
     * per-item diff.
     */
    private fun updateAdapterItems(items: List<SetSeasonDataItemType>) {
        adapterTraining.items.clear()
        adapterTraining.items.addAll(items)
        adapterTraining.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }
        // getContentIfNotHandled yields content only once per event. An event delivered again, for
        // example after the view is recreated, comes back null and falls into the empty else
        // branch.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner){ it ->
            when (val content = it.getContentIfNotHandled()) {
                is SetSeasonDateUseCase.ShowErrorMessage -> {
                    // An empty message from the view model is replaced by the generic error text,
                    // so the dialog never shows a blank body.
                    val message = if (content.message.isEmpty()) {
                        getString(R.string.generic_error_message)
                    } else {
                        content.message
                    }
                    val title = getString(R.string.generic_error_title)
                    showAlertDialog(title, message)
                }
                is SetSeasonDateUseCase.ShowItems -> {
                    updateAdapterItems(content.items)
                }
                is SetSeasonDateUseCase.GetValueProgress -> {
                    setNextSeasonViewModel.onChangeProgress.value = content.next
                }
                is SetSeasonDateUseCase.GoToAvailabilityPageNextSeason -> {
                    // Navigation is triggered first, and then the start date, end date, training
                    // days and peak periods are stored in the shared view model for the next page.
                    findNavController().navigate(
                        SetNextSeasonStartSeasonDateFragmentDirections.toSetNextSeasonAvailabilityFragment()
                    )
                    setNextSeasonViewModel.setTrainingDateFragmentNextSeason(
                        content.dataStart, content.dataEnd,
                        content.trainingDays, content.peakPeriods
                    )
                }
                is SetSeasonDateUseCase.ShowEndDatePicked -> {
                    // The picker is already showing when the listener is added. The chosen
                    // UTC-midnight millis are sent back with the row position.
                    onShowBirthDatePicker(content.maxYears, content.minDate).addOnPositiveButtonClickListener {
                        viewModel.setChooseDataEndDate(it, content.position)
                    }
                }
                is SetSeasonDateUseCase.ShowStartDatePicked -> {
                    onShowBirthDatePicker(content.maxYears, content.minDate).addOnPositiveButtonClickListener {
                        viewModel.setTrainingDate(it, content.position)
                    }
                }
                is SetSeasonDateUseCase.ShowDialog -> {
                    showDialog(
                        R.string.isc_date_error_title,
                        R.string.isc_date_error_ok,
                        R.string.isc_date_error_description)
                }
                is SetSeasonDateUseCase.ShowNextSeasonDialog -> {
                    // The dialog gets a listener whose close action pops the back stack through
                    // navigateUp.
                    findNavController().navigate(
                        SetNextSeasonStartSeasonDateFragmentDirections.toSetNextSeasonDialog(object :
                            DialogFragmentListener {
                            override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                                super.onDialogCloseButton(dialog)
                                findNavController().navigateUp()
                            }
                        })
                    )
                }
                else -> {

                }
            }
        }
    }

    private fun setupView() = with(binding) {
        fragmentSetSeasonDateRv.adapter = ConcatAdapter(headerAdapter, adapterTraining)
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
            // The event wrapper makes one click call onNextPageClick at most once, even if the
            // LiveData redelivers its last value.
            it.getContentIfNotHandled()?.run {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // The value comes from this page's view model, so the shared progress always reflects the
        // page currently resumed.
        setNextSeasonViewModel.onChangeProgress.value = viewModel.getNextValuePLI()
    }

    /**
     * Shows the picker at once and returns it so the caller can attach a positive-button listener.
     * Selectable dates run from minDate to maxYear years after the current UTC time, and the
     * calendar opens at minDate's month.
     */
    private fun onShowBirthDatePicker(maxYear: Int, minDate: Long): MaterialDatePicker<Long> {
        val greaterDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        greaterDate.add(Calendar.YEAR, maxYear)
        val constraintsBuilderBuilding = CalendarConstraints.Builder()
            .setStart(minDate)
            .setEnd(greaterDate.timeInMillis)
            .setOpenAt(minDate)
            .setValidator(DateValidatorPointForward.from(minDate - minDate % 86_400_000L))
        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilderBuilding.build())
            .setTheme(R.style.Bikevo_DatePicker)

        val picker = builder.build()
        // Shown through the activity's fragment manager rather than this fragment's child manager.
        picker.show(
            requireActivity().supportFragmentManager,
            "DatePickerDialog"
        )

        return picker
    }

    /**
     * Uses string resources for the fixed date-error dialog. The positive button has no listener,
     * so clicking it only closes the dialog.
     */
    private fun showDialog(
        @StringRes titleResId: Int,
        @StringRes positiveButtonTextResId: Int,
        @StringRes messageResId: Int
    ) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(
                positiveButtonTextResId,
                null
            ).show()
    }

    /**
     * Takes already-resolved strings so that error messages from the view model can be shown as
     * they are.
     */
    private fun showAlertDialog(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.generic_error_dialog_positive_btn) { di, _ ->
                di.dismiss()
            }
            .show()
    }
}
