/*
 * Shows the next-season "how do you live" question as a list of selectable items under a header,
 * with a separate no-response chip. The fragment's own view model holds the list, header and chip
 * state. The activity-scoped SetNextSeasonViewModel is shared across the question screens: it
 * receives each chosen type and owns the next button and the progress value. Observers are
 * registered in onCreateView before getItems runs in onViewCreated. The next-button observer is
 * attached on resume and removed on pause. A next click goes to onNextPageClick, and the resulting
 * use case saves its type and then navigates.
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
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonHowDoYouLiveBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonHowDoYouLiveViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPHowDoYouLiveAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowDoYouLiveType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowDoYouLiveUIItem

class SetNextSeasonHowDoYouLiveFragment : BaseFragment() {

    private val viewModel: SetNextSeasonHowDoYouLiveViewModel by viewModels()

    /**
     * A tap updates the local selection and also saves the tapped type to the shared view model,
     * so the shared value follows the most recent tap.
     */
    private val itemsAdapter: LWPHowDoYouLiveAdapter by lazy {
        LWPHowDoYouLiveAdapter(
            arrayListOf(),
            object : LWPHowDoYouLiveAdapter.LWPHowDoYouLiveAdapterListener {
                override fun onItemClick(item: LWPHowDoYouLiveUIItem, isSelected: Boolean) {
                    viewModel.onItemSelected(item, isSelected)
                    setNextSeasonViewModel.saveHowDoYouLiveNextSeasonType(item.type)
                }
            }
        )
    }
    private val headerAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    /**
     * Scoped to the activity, so it is the same instance that other fragments in this activity get
     * through activityViewModels.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()

    private lateinit var binding: FragmentSetNextSeasonHowDoYouLiveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentSetNextSeasonHowDoYouLiveBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the observers from onCreateView are registered, so the items it loads reach
        // the adapters.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Pairing this with the removal in onPause means the shared next button drives this screen
        // only while it is in the foreground.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        binding.upHowDoYouLiveRv.adapter = ConcatAdapter(headerAdapter, itemsAdapter)
        binding.upHowDoYouLiveNoResponseChip.setOnClickListener {
            // Every tap saves NO_RESPONSE, even one that unchecks the chip. An unchecking tap is
            // reverted below, so tapping cannot clear the chip; only noResponseItemLiveData can.
            setNextSeasonViewModel.saveHowDoYouLiveNextSeasonType(LWPHowDoYouLiveType.NO_RESPONSE)
            if (binding.upHowDoYouLiveNoResponseChip.isChecked) {
                viewModel.onNoResponseItemSelected(binding.upHowDoYouLiveNoResponseChip.isChecked)
            } else {
                binding.upHowDoYouLiveNoResponseChip.isChecked = true
            }
        }
    }

    private fun setupObservers() {
        // The adapter's list is cleared and refilled in place, and then fully redrawn, so each
        // emission replaces all earlier items.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { itemList ->
            itemsAdapter.items.clear()
            itemsAdapter.items.addAll(itemList)
            itemsAdapter.notifyDataSetChanged()
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) { headerItem ->
            headerAdapter.header = headerItem
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.noResponseItemLiveData.observe(viewLifecycleOwner) { isSelected ->
            binding.upHowDoYouLiveNoResponseChip.isChecked = isSelected
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // Only GoToYourPhysicalNextSeasonActivityPage acts here; any other result, including
            // null, is ignored.
            when (val useCase = it.contentIfNotHandled) {
                is SetNextSeasonHowDoYouLiveViewModel.LWPHowDoToyLiveUseCase.GoToYourPhysicalNextSeasonActivityPage -> {
                    // The type is saved before navigating, so the shared view model holds it by
                    // the time the next screen opens.
                    setNextSeasonViewModel.saveHowDoYouLiveNextSeasonType(useCase.value)
                    nextDirection()
                }
                else -> {}
            }
        }
    }

    private fun nextDirection() {
        findNavController()
            .navigate(SetNextSeasonHowDoYouLiveFragmentDirections.toSetNextSeasonYourPhysicalFragment())
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
            val useCase = it.contentIfNotHandled
            // A null content value is skipped, so only a non-null event reaches onNextPageClick.
            useCase?.let { viewModel.onNextPageClick() }
        }
    }

    private fun removeNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Writes a fixed value of 5 on every resume, so the shared progress shows this screen's
        // step again after returning to it.
        setNextSeasonViewModel.onChangeProgress.value = 5
    }
}
