/*
 * Shows the next-season availability screen as a header plus a list in one RecyclerView. It turns
 * one-shot use cases from its own view model into list updates, time pickers, dialogs, navigation
 * and saves. Row toggles from the adapter go to the screen's view model. The activity-scoped view
 * model supplies the profile type, receives the chosen items, runs the final save and reports the
 * result through seasonSaved. The shared next-button event is observed only between onResume and
 * onPause, and progress is pushed to the shared model on each resume.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.setseason

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonAvailabilityBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason.SetNextSeasonAvailabilityViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason.SetNextSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonAvailabilityAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonAvailabilityItemType
import timber.log.Timber

class SetNextSeasonAvailabilityFragment : BaseFragment(),
    SetSeasonAvailabilityAdapter.SetSeasonAvailabilityAdapterListener {

    private lateinit var binding: FragmentSetNextSeasonAvailabilityBinding

    /**
     * Activity-scoped, so every fragment of the host activity that asks for it gets this same
     * instance, and the items stored in it remain after this fragment leaves.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its list state lives in this fragment's own ViewModel store.
     */
    private val viewModel: SetNextSeasonAvailabilityViewModel by viewModels()

    private val headerAdapter: SetSeasonHeaderAdapter by lazy { SetSeasonHeaderAdapter() }
    /**
     * Starts with an empty list and gets this fragment as its listener, so row toggles arrive in
     * onSelected. updateAdapterItems later changes that list in place.
     */
    private val adapterContainer: SetSeasonAvailabilityAdapter by lazy {
        SetSeasonAvailabilityAdapter(
            arrayListOf(),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Assigned before anything touches binding; because it is lateinit, reading it earlier
        // throws.
        binding = FragmentSetNextSeasonAvailabilityBinding.inflate(inflater, container, false)

        setupView()

        // Every observer here uses viewLifecycleOwner, so each is dropped when the view is
        // destroyed.
        setupObservers()

        Timber.tag("SetSeasonAvailability")
            .d("UserProfilingType:" + setNextSeasonViewModel.getProfileNextSeasonType())

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        setProgress()

        // Attached on every resume and removed in onPause. Without that removal, each resume would
        // add another observer, and one tap would call onNextPageClick more than once.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()

        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Items are requested only after onCreateView has registered the observers, so the
        // resulting ShowItems use case has a listener.
        viewModel.getItems(setNextSeasonViewModel.getProfileNextSeasonType())
    }

    override fun onSelected(isChecked: Boolean, position: Int) {
        Timber.tag("SetSeasonAvailability").d("onSelected: $isChecked - $position")
        viewModel.onItemSelected(isChecked, position)
    }

    private fun setupView() {
        // ConcatAdapter places the header adapter's rows before the availability rows in one
        // scrolling list.
        binding.fragmentAvailabilityRv.adapter = ConcatAdapter(headerAdapter, adapterContainer)
    }

    /**
     * Replaces the contents of the adapter's own list and redraws every row; there is no diffing,
     * so all visible rows are bound again.
     */
    private fun updateAdapterItems(items: List<SetSeasonAvailabilityItemType>) {
        adapterContainer.items.clear()
        adapterContainer.items.addAll(items)

        adapterContainer.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.header = item
            headerAdapter.notifyDataSetChanged()
        }
        // A null from contentIfNotHandled, or a use case not matched below, falls into the else
        // branch and does nothing.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.contentIfNotHandled) {

                is SetSeasonAvailabilityUseCase.ShowItems -> {
                    updateAdapterItems(useCase.items)
                }

                is SetSeasonAvailabilityUseCase.ShowTimePickerDialog -> {
                    Timber.tag("SetSeasonAvailability").d("useCase")
                    val picker = onShowTimePiker(useCase.title, useCase.hour, useCase.minute)
                    // The picker's hour and minute are read only when the user confirms;
                    // dismissing it sends nothing to the view model.
                    picker.addOnPositiveButtonClickListener {
                        viewModel.onDayChoose(
                            picker.hour,
                            picker.minute
                        )
                    }
                }

                is SetSeasonAvailabilityUseCase.ShowMinDaysDialog -> {
                    showDialog(useCase.title, useCase.button, useCase.message)
                }

                is SetSeasonAvailabilityUseCase.ShowMaxDaysDialog -> {
                    showDialog(useCase.title, useCase.button, useCase.message)
                }

                is SetSeasonAvailabilityUseCase.ShowMinHoursDialog -> {
                    showDialog(useCase.title, useCase.button, useCase.message)
                }

                is SetSeasonAvailabilityUseCase.GoToGoalPageNextSeason -> {
                    findNavController().navigate(
                        SetNextSeasonAvailabilityFragmentDirections.toSetNextSeasonGoalFragment()
                    )

                    // Runs after navigate has been called; the items are handed to the
                    // activity-scoped model, which outlives this fragment.
                    setNextSeasonViewModel.setAvailabilityFragmentNextSeason(useCase.items)
                }

                is SetSeasonAvailabilityUseCase.GoToPeaksPeriodsPageNextSeason -> {
                    findNavController().navigate(
                        SetNextSeasonAvailabilityFragmentDirections.toSetNextSeasonPeaksFragment()
                    )

                    setNextSeasonViewModel.setAvailabilityFragmentNextSeason(useCase.items)
                }

                is SetSeasonAvailabilityUseCase.SaveSeasonNextSeason -> {
                    // The items are set before saveSessionNextSeason is called, and the result
                    // comes back through the seasonSaved observer below.
                    setNextSeasonViewModel.setAvailabilityFragmentNextSeason(useCase.items)
                    setNextSeasonViewModel.saveSessionNextSeason()
                }

                is SetSeasonAvailabilityUseCase.ShowErrorResponse -> {
                    showDialog(useCase.title, useCase.message)
                }

                else -> {
                    //NOTHING
                }
            }
        }

        // True moves on to the thank-you page; false passes control to onShowError in this
        // screen's view model.
        setNextSeasonViewModel.seasonSaved.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(
                    SetNextSeasonAvailabilityFragmentDirections.toSetNextSeasonThankYouFragment()
                )
            } else {
                viewModel.onShowError()
            }
        }
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
            // The event's content is ignored; any non-null value, seen once, triggers the
            // next-page handling.
            if (it.contentIfNotHandled != null) {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // setValue must run on the main thread, and it does here because setProgress is called
        // only from onResume.
        setNextSeasonViewModel.onChangeProgress.setValue(viewModel.nextValuePLI)
    }

    private fun onShowTimePiker(title: Int, hour: Int, minute: Int): MaterialTimePicker {

        // The clock style follows the device's 12- or 24-hour setting; for example, a 24-hour
        // device gets CLOCK_24H.
        val is24Hour = if (DateFormat.is24HourFormat(requireContext())) {
            TimeFormat.CLOCK_24H
        } else {
            TimeFormat.CLOCK_12H
        }

        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(is24Hour)
                .setHour(hour)
                .setMinute(minute)
                .setTitleText(getString(title))
                .build()
        // Shown with a null tag on the parent fragment manager, then returned so the caller can
        // attach its confirm listener.
        picker.show(parentFragmentManager, null)

        return picker
    }

    /**
     * The positive button has a null listener, so pressing it only closes the dialog; the style
     * sets the dialog's theme.
     */
    private fun showDialog(titleResId: Int, positiveButtonTextResId: Int, messageResId: Int) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId, null)
            .show()
    }

}
