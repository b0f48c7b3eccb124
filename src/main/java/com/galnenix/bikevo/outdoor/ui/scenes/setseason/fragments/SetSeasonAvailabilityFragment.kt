/*
 * Shows the availability step of the season setup flow as a header followed by a list of
 * availability items, and turns the screen view model's one-shot use-case events into UI actions:
 * refreshing the list, opening a time picker, showing alert dialogs, navigating or saving. Two
 * view models are involved: a fragment-scoped one that owns the items and decides what each action
 * leads to, and an activity-scoped one shared with the other steps, which carries the progress
 * step, Next button clicks, the collected availability items and the save result. The Next
 * observer is attached only between onResume and onPause. A progress overlay is shown when Next is
 * handled and hidden again by any dialog or by the save result.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetSeasonAvailabilityBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonAvailabilityAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonAvailabilityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonAvailabilityViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel
import timber.log.Timber

class SetSeasonAvailabilityFragment : BaseFragment(),
    SetSeasonAvailabilityAdapter.SetSeasonAvailabilityAdapterListener {

    /**
     * Activity-scoped, so the items stored here and the progress value are still there for the
     * later steps that share this activity.
     */
    private val setSeasonViewModel by activityViewModels<SetSeasonViewModel>()
    /**
     * Fragment-scoped model that holds the item list and reacts to toggles, times and Next clicks.
     */
    private val viewModel by viewModels<SetSeasonAvailabilityViewModel>()
    private lateinit var binding: FragmentSetSeasonAvailabilityBinding
    private val headerAdapter by lazy {
        SetSeasonHeaderAdapter()
    }
    /**
     * Starts empty; updateAdapterItems refills this same list in place, and this fragment receives
     * the checkbox callbacks.
     */
    private val adapterContainer by lazy {
        SetSeasonAvailabilityAdapter(
            mutableListOf(),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before setupObservers runs, because the observers write to it.
        binding = FragmentSetSeasonAvailabilityBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this step resets the shared progress and
        // re-attaches the Next observer.
        setProgress()
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        // Each call to setNextButtonObserver adds a new observer, so removing it here keeps
        // repeated resumes from stacking several of them.
        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers were registered in onCreateView, so the ShowItems event this triggers already
        // has a listener.
        viewModel.getItems()
    }

    override fun onSelected(isChecked: Boolean, position: Int) {
        Timber.tag("SetSeasonAvailability").d("onSelected: $isChecked - $position")
        // Passes the toggle straight through; the view model decides whether it breaks a min or
        // max rule.
        viewModel.onItemSelected(isChecked, position)
    }

    private fun setupView() {
        // Header rows come first, then the availability rows, in one RecyclerView.
        binding.fragmentAvailabilityRv.adapter = ConcatAdapter(
            headerAdapter,
            adapterContainer,
        )

    }

    private fun updateAdapterItems(items: List<SetSeasonAvailabilityItemType>) {
        // Mutates the adapter's own list instead of handing it a new one, then forces a full
        // rebind.
        adapterContainer.items.clear()
        adapterContainer.items.addAll(items)
        adapterContainer.notifyDataSetChanged()
    }


    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.header = item
            headerAdapter.notifyDataSetChanged()
        }
        // Events are wrapped so that a configuration change or re-subscription does not replay a
        // dialog or navigation.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            // Each event is handled only once
            event.contentIfNotHandled?.let { useCase ->
                when (useCase) {

                    // Show items
                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.ShowItems -> {
                        updateAdapterItems(useCase.items)
                    }

                    // Time picker dialog
                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.ShowTimePickerDialog -> {
                        Timber.tag("SetSeasonAvailability").d("useCase")
                        val picker = onShowTimePiker(
                            useCase.title,
                            useCase.hour,
                            useCase.minute
                        )
                        // Only the positive button reports the chosen time; cancelling or
                        // dismissing the picker sends nothing back.
                        picker.addOnPositiveButtonClickListener {
                            viewModel.onDayChoose(
                                picker.hour,
                                picker.minute
                            )
                        }
                    }

                    // Dialogs
                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.ShowMinDaysDialog -> {
                        showDialog(
                            useCase.title,
                            useCase.button,
                            useCase.message
                        )
                    }

                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.ShowMaxDaysDialog -> {
                        showDialog(
                            useCase.title,
                            useCase.button,
                            useCase.message
                        )
                    }

                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.ShowMinHoursDialog -> {
                        showDialog(
                            useCase.title,
                            useCase.button,
                            useCase.message
                        )
                    }

                    // Navigation
                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.GoToGoalPage -> {
                        this.findNavController()
                            .navigate(SetSeasonAvailabilityFragmentDirections.toSeasonGoalFragment())
                        // Hands the current items to the shared model so the next step and the
                        // later save can use them.
                        setSeasonViewModel.setAvailabilityFragment(useCase.items)
                    }

                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.GoToPeaksPeriodsPage -> {
                        this.findNavController().navigate(
                            SetSeasonAvailabilityFragmentDirections
                                .toSetSeasonPeaksTwoPeriodsFragment()
                        )
                        setSeasonViewModel.setAvailabilityFragment(useCase.items)
                    }

                    // Save Season
                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.SaveSeason -> {
                        // Items are stored first because saveSession works from the shared model's
                        // state; the outcome arrives through seasonSaved.
                        setSeasonViewModel.setAvailabilityFragment(useCase.items)
                        setSeasonViewModel.saveSession()
                    }
                    is SetSeasonAvailabilityViewModel.SetSeasonAvailabilityUseCase.ShowErrorResponse -> {
                        showDialog(
                            useCase.title,
                            useCase.button,
                            useCase.message
                        )
                    }
                }
            }
        }
        // Hides the overlay shown by the Next handler whatever the result.
        setSeasonViewModel.seasonSaved.observe(this.viewLifecycleOwner) { isSeasonSaved ->
            binding.progress.root.isVisible = false
            if (isSeasonSaved) {
                this.findNavController().navigate(
                    SetSeasonAvailabilityFragmentDirections.toSetSeasonThankYouFragment()
                )
            } else {
                // On failure the screen view model is left to report the error.
                viewModel.onShowError()
            }
        }
    }

    // Next Button
    private fun setNextButtonObserver() {
        setSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) { choose ->
            choose.contentIfNotHandled?.let {
                // The overlay stays up until a dialog, navigation result or save outcome hides it.
                binding.progress.root.isVisible = true
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver() {
        // Removes every observer tied to this view lifecycle owner on that LiveData, not only the
        // Next one added here.
        this.setSeasonViewModel.onClickNextButtonLiveData.removeObservers(this.viewLifecycleOwner)
    }


    private fun setProgress() {
        // Tells the shared host which step of the flow is showing, here step 2.
        setSeasonViewModel.onChangeProgress.value = 2
    }


    // Picker
    private fun onShowTimePiker(
        title: Int,
        hour: Int,
        minute: Int
    ): MaterialTimePicker {
        // Uses the 24-hour or 12-hour clock to match the device setting, starting at the hour and
        // minute the use case supplies.
        val picker: MaterialTimePicker = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(hour)
            .setMinute(minute)
            .setTitleText(getString(title))
            .build()
        // Shown with no tag and returned so the caller can attach the confirm listener.
        picker.show(parentFragmentManager, null)
        return picker
    }


    private fun showDialog(title: Int, button: Int, message: Int) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .show()
        // Hides the overlay so a rule or error dialog is not left with a spinner behind it after
        // Next.
        binding.progress.root.isVisible = false

    }
}
