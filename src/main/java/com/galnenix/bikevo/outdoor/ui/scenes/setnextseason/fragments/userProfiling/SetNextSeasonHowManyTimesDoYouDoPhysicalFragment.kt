/*
 * Drives the next-season setup page that asks how often the user does physical activity. The
 * fragment's own view model supplies the option items and a header, and the fragment shows them in
 * one list that stacks the header above the options. Taps on options go back to that view model.
 * The Next button belongs to the host and is relayed through an activity-scoped view model. On
 * Next, this page's view model answers with either an alert or a move-on event carrying the chosen
 * value, which the fragment saves in the shared model before navigating to the habits page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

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
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonHowManyTimesDoYouDoPhysicalViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityUIItem

class SetNextSeasonHowManyTimesDoYouDoPhysicalFragment :
    BaseFragment(),
    LWPHowManyTimesDoYouDoPhysicalActivityAdapter.LWPHowManyTimesDoYouDoPhysicalActivityAdapterListener {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding
    /**
     * Scoped to the host activity, so every page of the flow sees the same instance; it carries
     * the Next click, the progress value and the saved answers.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    private val viewModel: SetNextSeasonHowManyTimesDoYouDoPhysicalViewModel by viewModels()
    /**
     * Built lazily so that `this` can be passed as the click listener; its item list starts empty
     * and is refilled by the items observer.
     */
    private val adapter: LWPHowManyTimesDoYouDoPhysicalActivityAdapter by lazy {
        LWPHowManyTimesDoYouDoPhysicalActivityAdapter(mutableListOf(), this)
    }
    private val headerAdapter: UserProfilingHeaderAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding.inflate(inflater, container, false)
        // The adapters are attached and the observers registered before the view is returned, so
        // no emission arrives at an unconfigured list.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObservers has registered in onCreateView, so the loaded items reach the
        // items observer.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Pairing this with the removal in onPause means only the resumed page reacts to the
        // shared Next click, not pages of the flow that are out of view.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        binding.upHowManyTimesDoYouDoPhysicalActivityRv.adapter = ConcatAdapter(
            headerAdapter,
            adapter
        )
    }

    private fun setupObservers() {
        // Each emission replaces the whole list and then redraws every row.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) { header ->
            headerAdapter.header = header
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handledEvent ->
                when (handledEvent) {
                    SetNextSeasonHowManyTimesDoYouDoPhysicalViewModel.LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase.ShowAlert -> {
                        showAlertDialog()
                    }
                    is SetNextSeasonHowManyTimesDoYouDoPhysicalViewModel.LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase.GoToYourHabitsPageNextSeason -> {
                        // The answer goes into the activity-scoped model, which outlives this
                        // fragment's own view model.
                        setNextSeasonViewModel.saveHowManyTimesDoYouDoPhysicalActivityNextSeasonType(handledEvent.value)
                        findNavController().navigate(SetNextSeasonHowManyTimesDoYouDoPhysicalFragmentDirections.toSetNextSeasonYourHabitsFragment())
                    }
                }
            }
        }
    }

    private fun setNextButtonObserver() {
        // This is registered again on every resume, so it must stay paired with removeObservers in
        // onPause.
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Sets this page's fixed step value, 7, on the shared progress value each time the page
        // resumes.
        setNextSeasonViewModel.onChangeProgress.value = 7
    }

    private fun showAlertDialog() {
        // Has a single OK button with no handler, so tapping it only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(R.string.uno_a_profilazione_stile_di_vita_alert_title)
            .setMessage(R.string.uno_a_profilazione_stile_di_vita_alert_subtitle)
            .setPositiveButton(R.string.uno_a_profilazione_stile_di_vita_alert_ok, null)
            .show()
    }

    override fun onItemClick(item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem, isSelected: Boolean) {
        // Passes the tapped item and its new selected state to the view model, which decides the
        // resulting selection.
        viewModel.onItemSelected(item, isSelected)
    }
}
