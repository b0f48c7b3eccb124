/*
 * Runs the next-season step where the user sets season peaks, building its list from the season
 * dates, profile type and test flag held in the activity-scoped SetNextSeasonViewModel. Items come
 * from this step's own view model and are shown under a header through a ConcatAdapter. One-shot
 * use-case events update the list, open a confirmation dialog, show an error or trigger the save.
 * The shared model also carries progress, next-button clicks, the secondary peak date and the save
 * result across the steps. The next-button observer is attached in onResume and removed in
 * onPause, so only the resumed step reacts to clicks.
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
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonPeaksBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason.SetNextSeasonPeaksViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason.SetNextSeasonPeaksViewModel.SetSeasonPeakPeriodsUseCase
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonPeaksPeriodsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPeaksPeriodsItemType

/**
 * The list rows call back into this fragment through the adapter listener when the two-periods
 * toggle changes or the second-period row is tapped.
 */
class SetNextSeasonPeaksFragment : BaseFragment(), SetSeasonPeaksPeriodsAdapter.SetSeasonPeaksPeriodsInterfaceListener {

    /**
     * Assigned in onCreateView; any access before that throws an uninitialized-property exception.
     */
    private lateinit var binding: FragmentSetNextSeasonPeaksBinding
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    internal val viewModel: SetNextSeasonPeaksViewModel by viewModels()

    private val headerAdapter: SetSeasonHeaderAdapter by lazy { SetSeasonHeaderAdapter() }
    /**
     * Starts with an empty mutable list that updateAdapterItems fills in place later.
     */
    private val containerAdapter: SetSeasonPeaksPeriodsAdapter by lazy {
        SetSeasonPeaksPeriodsAdapter(mutableListOf(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSetNextSeasonPeaksBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The progress indicator is shared by every step, so this step writes its own value each
        // time it becomes visible again.
        setProgress()
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered in onCreateView, which runs before this, so the events that
        // getItems produces are not missed.
        viewModel.getItems(
            setNextSeasonViewModel.getStartingDateNextSeason(),
            setNextSeasonViewModel.getFinalDateNextSeason(),
            setNextSeasonViewModel.getProfileNextSeasonType(),
            setNextSeasonViewModel.hasTestNextSeason()
        )
    }

    /** View **/

    private fun setupView() {
        binding.fragmentSetSeasonPeaksPeriodsRv.adapter =
            ConcatAdapter(headerAdapter, containerAdapter)
    }

    private fun updateAdapterItems(items: List<SetSeasonPeaksPeriodsItemType>) {
        // The adapter's own list is cleared and refilled rather than replaced.
        // notifyDataSetChanged then redraws every row.
        val data = containerAdapter.items
        data.clear()
        data.addAll(items)
        containerAdapter.notifyDataSetChanged()
    }

    /** Bindings **/

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.header = item
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // contentIfNotHandled yields null once an event has been consumed, so a re-delivered
            // event is skipped instead of being handled twice.
            when (val event = it.contentIfNotHandled ?: return@observe) {
                is SetSeasonPeakPeriodsUseCase.ShowItems -> {
                    updateAdapterItems(event.items)
                }
                is SetSeasonPeakPeriodsUseCase.NoTwoPeaksDialog -> {
                    // The positive button closes the dialog and then lets the view model continue.
                    // The negative button closes it and pops back to the start-date step; with
                    // inclusive set to false, that step stays on the stack.
                    val action =
                        SetNextSeasonPeaksFragmentDirections.toSetSeasonPeaksPeriodsDialog(object :
                            DialogFragmentListener {
                            override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                super.onDialogPositiveButton(dialog)
                                findNavController().navigateUp()
                                viewModel.onDialogPositiveButton()
                            }

                            override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                                super.onDialogNegativeButton(dialog)
                                findNavController().navigateUp()
                                // "Change the dates" goes back to the start-date step.
                                findNavController().popBackStack(R.id.setNextSeasonStartSeasonDateFragment, false)
                            }

                        })
                    findNavController().navigate(action)
                }
                is SetSeasonPeakPeriodsUseCase.ShowErrorResponse -> {
                    showDialog(event.title, event.message)
                }
                else -> {
                    // Any other event saves the season. The chosen peaks id is stored first, or 0
                    // when no peaks are set, and the outcome arrives later through seasonSaved.
                    val selectedPeaks = setNextSeasonViewModel.getPeaksOfFormNextSeason()
                    setNextSeasonViewModel.setSelectedPeaksIdNextSeason(
                        selectedPeaks?.id ?: 0
                    )
                    setNextSeasonViewModel.saveSessionNextSeason()
                }
            }
        }

        // A true result moves on to the thank-you screen. A false one is handed back to this
        // step's view model.
        setNextSeasonViewModel.seasonSaved.observe(viewLifecycleOwner) {
            if (it) {
                val navDirections =
                    SetNextSeasonPeaksFragmentDirections.toSetNextSeasonThankYouFragment()
                findNavController().navigate(navDirections)
            } else {
                viewModel.onShowError()
            }
        }

        setNextSeasonViewModel.onError().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { error -> showErrorResponseDialog(error) }
        }
    }

    private fun setNextButtonObserver() {
        // Paired with removeNextButtonObserver in onPause, so each resume adds exactly one
        // observer and clicks made while paused are not handled here.
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled ?: return@observe
            viewModel.onNextPageClick()
        }
    }

    private fun removeNextButtonObserver() {
        // This drops every observer that this fragment's view lifecycle has on the next-button
        // LiveData.
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        setNextSeasonViewModel.onChangeProgress.value = viewModel.progressValue
    }

    private fun onShowDatePicker(): MaterialDatePicker<Long> {
        // The calendar is bounded by startPeakLong and endPeakLong. The combined validator also
        // disables days outside that range, so only dates between the two bounds can be picked.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(viewModel.startPeakLong)
            .setEnd(viewModel.endPeakLong)
            .setValidator(CompositeDateValidator.allOf(
                listOf(
                    DateValidatorPointForward.from(viewModel.startPeakLong),
                    DateValidatorPointBackward.before(viewModel.endPeakLong)
                )
            ))
        val builder =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.Bikevo_DatePicker)
        val materialDatePicker = builder.build()
        // The picker is shown on the activity's fragment manager under a fixed tag.
        materialDatePicker.show(
            requireActivity().supportFragmentManager,
            "DatePickerDialog"
        )
        // The picker is returned so the caller can attach its own selection listener.
        return materialDatePicker
    }

    /** Implementations **/

    override fun onButtonPress(
        isChecked: Boolean,
        position: Int
    ) {
        // Toggling the two-periods option clears any secondary peak already stored in the shared
        // model, so a date picked earlier does not outlive the toggle.
        viewModel.setOnAddTwoPeriodsPress(isChecked, position)
        setNextSeasonViewModel.setSecondaryPeakNextSeason(null)
    }

    override fun onSecondPeriodItemSelected() {
        // The selection is the picked day in UTC epoch milliseconds. It is passed both to this
        // step's view model and to the shared season model.
        onShowDatePicker().addOnPositiveButtonClickListener {
            viewModel.onSecondaryPeakSelected(it)
            setNextSeasonViewModel.setSecondaryPeakNextSeason(it)
        }
    }
}
