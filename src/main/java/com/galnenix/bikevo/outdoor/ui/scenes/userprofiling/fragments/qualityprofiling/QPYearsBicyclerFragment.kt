/*
 * Shows one step of the quality profiling flow as a header row followed by selectable chips, fed
 * by a fragment-scoped QPYearsBicyclerViewModel, while an activity-scoped UserProfilingViewModel
 * is shared with the host activity. The view is inflated and wired to LiveData observers in
 * onCreateView, and the items are requested in onViewCreated. Chip taps go to the local view
 * model. A next-button event on the shared view model hands the decision to the local view model,
 * whose reply either navigates to one of two following steps and reports the chosen type to the
 * shared view model, or shows an alert.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentQpYearsBicyclerBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYearsBicyclerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYearsBicyclerChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPYearsBicyclerViewModel
import timber.log.Timber

class QPYearsBicyclerFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before setupView and setupObserver, which both read it.
     */
    private lateinit var binding: FragmentQpYearsBicyclerBinding

    private val viewModel by viewModels<QPYearsBicyclerViewModel>()

    /**
     * Scoped to the host activity, so its LiveData is shared with anything else that uses this
     * activity's view model.
     */
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()

    /**
     * Starts with an empty list that the chip observer refills in place; the listener routes each
     * chip toggle to onChipItemSelected.
     */
    private val yearsBicyclerAdapter by lazy {
        QPYearsBicyclerAdapter(
            mutableListOf(),
            object : QPYearsBicyclerChipAdapter.QPYearsBicyclerAdapterListener {
                override fun onItemSelected(
                    selected: Boolean,
                    item: QPYearsBicyclerUIItem
                ) {
                    onChipItemSelected(selected, item)
                }
            }
        )
    }

    private val headerAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQpYearsBicyclerBinding.inflate(inflater, container, false)
        setupView()
        setupObserver()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks the view model to load the items; the results arrive through the observers attached
        // in onCreateView.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed on every pause, so only a resumed fragment reacts
        // to the shared next button and observers do not pile up across resumes.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        // ConcatAdapter shows the header adapter's rows first, then the chip rows, as one list.
        binding.fragmentQPYearsBicyclerRv.adapter = ConcatAdapter(
            headerAdapter,
            yearsBicyclerAdapter
        )
    }

    private fun setupObserver() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.chipListLiveData.observe(viewLifecycleOwner) {
            // The adapter's own list is cleared and refilled rather than replaced, then a full
            // notify redraws every row.
            yearsBicyclerAdapter.items.clear()
            yearsBicyclerAdapter.items.addAll(it)
            yearsBicyclerAdapter.notifyDataSetChanged()
        }

        // A null from getContentIfNotHandled skips the event entirely.
        viewModel.qpYearsBucyclerCase.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { case ->
                when (case) {
                    is QPYearsBicyclerViewModel.QPYearsBucyclerCase.GoToQPKmTraveledLastSeasonFragment -> {
                        Timber.tag("QPWhereDoYouTrain").d("next GoToQPKm ${case.type}")
                        // Navigation runs before the chosen type is reported to the shared view
                        // model; the two branches differ only in destination.
                        findNavController().navigate(
                            QPYearsBicyclerFragmentDirections.toQPKmTraveledLastSeasonFragment()
                        )
                        userProfilingViewModel.onQPYearsBicyclerFragment(case.type)
                    }
                    is QPYearsBicyclerViewModel.QPYearsBucyclerCase.GoToQPAvarageRPMFragment -> {
                        Timber.tag("QPWhereDoYouTrain").d("next AvarageRPM ${case.type}")
                        findNavController().navigate(
                            QPYearsBicyclerFragmentDirections.toQPAverageRPMFragment()
                        )
                        userProfilingViewModel.onQPYearsBicyclerFragment(case.type)
                    }
                    // Matched by equality rather than with is, since this case carries no data.
                    QPYearsBicyclerViewModel.QPYearsBucyclerCase.ShowAlert -> {
                        showAlertDialog()
                    }
                }
            }
        }
    }

    private fun onChipItemSelected(selected: Boolean, item: QPYearsBicyclerUIItem) {
        viewModel.onChipSelected(selected, item)
        // The whole list is rebound, so every chip shows whatever selection the view model
        // changed, not only the tapped one.
        yearsBicyclerAdapter.notifyDataSetChanged()
    }

    private fun setNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData -> viewModel.onNextPageClick()
                else -> {}
            }
        }
    }

    private fun setProgress() {
        // Written on every resume, so returning to this step sets the shared progress back to 5.
        userProfilingViewModel.onChangeProgress.value = 5
    }

    private fun removeNextButtonObserver() {
        // Drops every observer this view lifecycle owner holds on useCaseLiveData, which in this
        // class is only the next-button observer.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun showAlertDialog() {
        // A null positive-button listener means the button only dismisses the dialog.
        MaterialAlertDialogBuilder(
            requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(R.string.uno_a_obiettivo_alert_title)
            .setMessage(R.string.uno_b_profilazione_ciclista_anni_alert_description)
            .setPositiveButton(R.string.uno_a_obiettivo_alert_ok, null)
            .show()
    }
}
