/*
 * Drives a profiling step where the user picks sports, checks a "no sport" chip or types another
 * activity. The fragment-scoped view model supplies the header, sport list, chip state, typed text
 * and navigation events through LiveData observed here, and user input goes back to it through the
 * view-holder callbacks. Next-button clicks come from the activity-scoped profiling view model and
 * are observed only between resume and pause. On a navigation event the chosen activities are
 * saved to that shared view model, then the matching next page is opened.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.loseweightprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentLwpYourPhysicalActivityBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPYourPhysicalActivityOtherSportAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPYourPhysicalActivitySportAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivitySportUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPYourPhysicalActivitySportViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPYuorPhysicalActivityOtherViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile.LWPYourPhysicalActivityViewModel

class LWPYourPhysicalActivityFragment : BaseFragment(), LWPYourPhysicalActivitySportViewHolder.SportClickListener, LWPYuorPhysicalActivityOtherViewHolder.EditTextListener {

    private lateinit var binding: FragmentLwpYourPhysicalActivityBinding
    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity; it carries next-button events, progress and the saved answers.
     */
    private val userProfilingViewModel by activityViewModels<UserProfilingViewModel>()
    /**
     * Scoped to this fragment, so it holds only this page's selection state.
     */
    private val viewModel by viewModels<LWPYourPhysicalActivityViewModel>()
    /**
     * Starts with an empty list that the sportsLiveData observer fills, and sends sport clicks to
     * this fragment.
     */
    private val sportsAdapter by lazy { LWPYourPhysicalActivitySportAdapter(this, arrayListOf()) }
    private val headerAdapter by lazy { UserProfilingHeaderAdapter() }
    /**
     * Gets this fragment as its text listener, so typed text reaches onTextEdited.
     */
    private val otherSportAdapter by lazy { LWPYourPhysicalActivityOtherSportAdapter(otherSportEdTextFragRefListener = this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLwpYourPhysicalActivityBinding.inflate(inflater, container, false)
        // Both run once per view creation, and their observers are bound to the view lifecycle, so
        // they are dropped with the view and added again on the next inflate.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests page data each time the view is created; results arrive through the observers
        // registered in setupObservers.
        viewModel.getData()
    }

    override fun onResume() {
        super.onResume()
        // Added on each resume and removed on pause, so only the page in front reacts to the
        // shared next-button event and observers do not pile up across resumes.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }


    private fun setupView() {
        // Rows appear in this order: header, sport items, then the free-text row for another
        // sport.
        binding.upYourPhysicalActivityRv.adapter = ConcatAdapter(headerAdapter, sportsAdapter, otherSportAdapter)
        binding.upYourPhysicalActivityNoSportChip.setOnClickListener {
            if (binding.upYourPhysicalActivityNoSportChip.isChecked)
                // Only a checked chip is forwarded, so the view model always receives true here.
                viewModel.onNoSportItemSelected(binding.upYourPhysicalActivityNoSportChip.isChecked)
            else
                // The "no sport" chip cannot be unchecked by tapping it again
                binding.upYourPhysicalActivityNoSportChip.isChecked = true
        }
    }

    private fun setupObservers() {
        viewModel.sportsLiveData.observe(viewLifecycleOwner) {
            // The first fill redraws everything; later emissions are treated as in-place changes
            // to the first it.size rows, e.g. a four-item list notifies rows 0 to 3.
            if (sportsAdapter.items.isEmpty()) {
                sportsAdapter.items.clear()
                sportsAdapter.items.addAll(it)
                sportsAdapter.notifyDataSetChanged()
            } else {
                sportsAdapter.items.clear()
                sportsAdapter.items.addAll(it)
                sportsAdapter.notifyItemRangeChanged(0, it.size)
            }
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.noSportLiveData.observe(viewLifecycleOwner) {
            // The chip's visible state is set from the view model here, not by the tap itself.
            binding.upYourPhysicalActivityNoSportChip.isChecked = it
        }

        viewModel.otherSportLiveData.observe(viewLifecycleOwner) {
            otherSportAdapter.otherSport = it
            otherSportAdapter.notifyDataSetChanged()
        }

        // Content is read through getContentIfNotHandled; a null content or any other use case
        // falls to the empty branch.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.getContentIfNotHandled()) {
                is LWPYourPhysicalActivityViewModel.LWPYourPhysicalActivityUseCase.GoToHowManyTimesDoYouDoPhysicalActivityPage -> {
                    // Answers are saved in the shared view model before navigating so they outlive
                    // this fragment; the two branches differ only in destination.
                    userProfilingViewModel.saveYourPhysicalActivity(
                        useCase.value,
                        useCase.otherActivities
                    )
                    findNavController().navigate(
                        LWPYourPhysicalActivityFragmentDirections.toLwpHowManyTimesDoYouDoPhysicalActivityFragment()
                    )
                }
                is LWPYourPhysicalActivityViewModel.LWPYourPhysicalActivityUseCase.GoToYourHabitsPage -> {
                    userProfilingViewModel.saveYourPhysicalActivity(
                        useCase.value,
                        useCase.otherActivities
                    )
                    findNavController().navigate(
                        LWPYourPhysicalActivityFragmentDirections.toLwpYourHabitsFragment()
                    )
                }
                else -> {}
            }
        }
    }


    private fun setNextButtonObserver() {
        with(userProfilingViewModel.useCaseLiveData) {
            observe(viewLifecycleOwner) {
                // Only the next-button use case triggers onNextPageClick, whose outcome returns as
                // a navigation event on this fragment's useCaseLiveData.
                if (it.getContentIfNotHandled() is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData) {
                    viewModel.onNextPageClick()
                }
            }
        }
    }

    private fun removeNextButtonObserver() {
        // Removes every observer this view lifecycle attached to the shared LiveData, which in
        // this fragment is only the one from setNextButtonObserver.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Writes a fixed 6 to the shared progress LiveData on every resume, so the value is
        // restored when coming back to this page.
        userProfilingViewModel.onChangeProgress.value = 6
    }


    override fun onSportClicked(tag: LWPYourPhysicalActivitySportUiItem, value: Boolean) {
        // The adapter itself is not touched here; it changes only through sportsLiveData.
        viewModel.onItemSelected(tag, value)
    }

    override fun onTextEdited(text: String) {
        viewModel.onTextChange(text)
    }
}
