/*
 * Shows one page of the next-season setup flow where the user picks physical activities. Taps and
 * typed text go to a page-scoped view model, and its LiveData is rendered back into a RecyclerView
 * and a no-sport chip. Observers are attached in onCreateView before onViewCreated asks the view
 * model to load data. While resumed, the page listens to the activity-shared Next button and sets
 * the shared progress. The view model's use case then stores the selection in the shared view
 * model and navigates onward.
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
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonYourPhysicalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonYourPhysicalViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonYourPhysicalViewModel.LWPYourPhysicalActivityUseCase
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPYourPhysicalActivityOtherSportAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPYourPhysicalActivitySportAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivitySportUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPYourPhysicalActivitySportViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPYuorPhysicalActivityOtherViewHolder

class SetNextSeasonYourPhysicalFragment : BaseFragment(),
    LWPYourPhysicalActivitySportViewHolder.SportClickListener,
    LWPYuorPhysicalActivityOtherViewHolder.EditTextListener {

    private lateinit var binding: FragmentSetNextSeasonYourPhysicalBinding

    /**
     * Scoped to the activity, so the Next button, the progress value and the saved answers are
     * shared with the other pages of the flow.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    /**
     * Scoped to this fragment and holds only this page's selection state.
     */
    private val viewModel: SetNextSeasonYourPhysicalViewModel by viewModels()

    /**
     * Starts with an empty list that the sports observer fills in place; the adapter's item list
     * is mutated directly rather than replaced.
     */
    private val sportsAdapter: LWPYourPhysicalActivitySportAdapter by lazy { LWPYourPhysicalActivitySportAdapter(this,
        ArrayList()
    ) }

    private val headerAdapter: UserProfilingHeaderAdapter by lazy { UserProfilingHeaderAdapter() }

    private val otherSportAdapter: LWPYourPhysicalActivityOtherSportAdapter by lazy {
        // Has no other-sport value at creation; the other-sport observer assigns it later.
        LWPYourPhysicalActivityOtherSportAdapter(null, this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSetNextSeasonYourPhysicalBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObservers, so whatever the view model publishes while loading reaches
        // the adapters.
        viewModel.getData()
    }

    override fun onResume() {
        super.onResume()
        // The Next button observer exists only between onResume and onPause, so only the visible
        // page reacts to the shared click.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        // Header, sport rows and the other-sport row are stacked in one list, in that order.
        binding.upYourPhysicalActivityRv.adapter = ConcatAdapter(headerAdapter, sportsAdapter, otherSportAdapter)
        binding.upYourPhysicalActivityNoSportChip.setOnClickListener {
            // A tap that unchecks the chip is undone, so tapping cannot clear it; only a check is
            // forwarded, and it always passes true.
            if (binding.upYourPhysicalActivityNoSportChip.isChecked) viewModel.onNoSportItemSelected(binding.upYourPhysicalActivityNoSportChip.isChecked)
            else binding.upYourPhysicalActivityNoSportChip.isChecked = true
        }
    }

    private fun setupObservers() {
    	viewModel.sportsLiveData.observe(viewLifecycleOwner, { list ->
            if (sportsAdapter.items.isEmpty()) {
                sportsAdapter.items.clear()
                sportsAdapter.items.addAll(list)
                sportsAdapter.notifyDataSetChanged()
            } else {
                sportsAdapter.items.clear()
                sportsAdapter.items.addAll(list)
                sportsAdapter.notifyItemRangeChanged(0, list.size)
            }
        })
    	viewModel.headerLiveData.observe(viewLifecycleOwner, {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        })
        viewModel.noSportLiveData.observe(viewLifecycleOwner, {
            binding.upYourPhysicalActivityNoSportChip.isChecked = it
        })
        viewModel.otherSportLiveData.observe(viewLifecycleOwner, {
            otherSportAdapter.otherSport = it
            otherSportAdapter.notifyDataSetChanged()
        })
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, {
            // Acts only on content returned by getContentIfNotHandled; both branches save the same
            // selection to the shared view model before navigating and differ only in the
            // destination.
            it.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is LWPYourPhysicalActivityUseCase.GoToHowManyTimesDoYouDoPhysicalActivityPageNextSeason -> {
                        setNextSeasonViewModel.saveYourPhysicalNextSeasonActivity(useCase.value, useCase.otherActivities)
                        findNavController().navigate(SetNextSeasonYourPhysicalFragmentDirections.toSetNextSeasonHowManyTimesDoYouDoPhysicalFragment())
                    }
                    is LWPYourPhysicalActivityUseCase.GoToYourHabitsPageNextSeason -> {
                        setNextSeasonViewModel.saveYourPhysicalNextSeasonActivity(useCase.value, useCase.otherActivities)
                        findNavController().navigate(SetNextSeasonYourPhysicalFragmentDirections.toSetNextSeasonYourHabitsFragment())
                    }
                }
            }
        })
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                viewModel.onNextPageClick()
            }
        })
    }

    private fun removeNextButtonObserver() {
        // Removes every observer this fragment's view lifecycle owner has on the shared LiveData.
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers( viewLifecycleOwner )
    }

    private fun setProgress() {
        // Reassigned on every resume, so returning to this page from a later one sets the shared
        // progress back to 6.
        setNextSeasonViewModel.onChangeProgress.value = 6
    }

    /**
     * Callback from the sport row view holders; the view model owns the resulting selection state.
     */
    override fun onSportClicked(tag: LWPYourPhysicalActivitySportUiItem, value: Boolean) {
        viewModel.onItemSelected(tag, value)
    }

    /**
     * Each edit is forwarded as it arrives, with no buffering in the fragment.
     */
    override fun onTextEdited(text: String) {
        viewModel.onTextChange(text)
    }
}
