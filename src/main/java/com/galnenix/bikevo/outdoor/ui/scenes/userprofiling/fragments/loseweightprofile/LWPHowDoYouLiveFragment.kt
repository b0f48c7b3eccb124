/*
 * Shows a header and selectable lifestyle options in one RecyclerView, and forwards item and chip
 * taps to a fragment-scoped view model, which publishes the items, the header, the chip state and
 * one-off events back. An activity-scoped profiling model shared across pages delivers next-button
 * clicks, observed only between onResume and onPause, and receives the chosen type and the
 * progress value. A next click is passed to the page model, and its GoToYourPhysicalActivityPage
 * answer saves the value and navigates.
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
import com.galnenix.bikevo.outdoor.databinding.FragmentLwpHowDoYouLiveBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPHowDoYouLiveAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowDoYouLiveUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile.LWPHowDoToyLiveViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class LWPHowDoYouLiveFragment : BaseFragment() {

    private lateinit var binding: FragmentLwpHowDoYouLiveBinding
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()
    internal val viewModel: LWPHowDoToyLiveViewModel by viewModels()
    /**
     * Starts empty; the items observer fills it, and each row tap reports the item with its new
     * selection flag.
     */
    private val itemsAdapter by lazy {
        LWPHowDoYouLiveAdapter(
            arrayListOf(),
            object : LWPHowDoYouLiveAdapter.LWPHowDoYouLiveAdapterListener {
                override fun onItemClick(item: LWPHowDoYouLiveUIItem, isSelected: Boolean) {
                    viewModel.onItemSelected(item, isSelected)
                }
            })
    }
    private val headerAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLwpHowDoYouLiveBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs whenever the view is rebuilt, such as on return from the back stack, which reloads
        // the list.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        binding.upHowDoYouLiveRv.adapter = ConcatAdapter(headerAdapter, itemsAdapter)
        // Tapping the checked "no response" chip does not uncheck it
        binding.upHowDoYouLiveNoResponseChip.setOnClickListener {
            if (binding.upHowDoYouLiveNoResponseChip.isChecked)
                // A chip click toggles the checked state before this listener runs, so this branch
                // means the chip was just checked and always passes true.
                viewModel.onNoResponseItemSelected(binding.upHowDoYouLiveNoResponseChip.isChecked)
            else
                binding.upHowDoYouLiveNoResponseChip.isChecked = true
        }
    }

    private fun setupObservers() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner, { list ->
            itemsAdapter.items.clear()
            itemsAdapter.items.addAll(list)
            itemsAdapter.notifyDataSetChanged()
        })
        viewModel.headerLiveData.observe(viewLifecycleOwner, {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        })
        viewModel.noResponseItemLiveData.observe(viewLifecycleOwner, {
            // Setting isChecked in code does not fire the click listener, so this sync does not
            // loop back into the view model.
            binding.upHowDoYouLiveNoResponseChip.isChecked = it
        })
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, { event ->
            val useCase = event.contentIfNotHandled
            when (useCase) {
                is LWPHowDoToyLiveViewModel.LWPHowDoToyLiveUseCase.GoToYourPhysicalActivityPage -> {
                    // Saved before navigating so the shared model holds the choice when the next
                    // page opens.
                    userProfilingViewModel.saveHowDoYouLiveType(useCase.value)
                    nextDirection()
                }
                else -> {
                }
            }
        })
    }

    private fun nextDirection() {
        findNavController().navigate(LWPHowDoYouLiveFragmentDirections.toLwpYourPhysicalActivityFragment())
    }

    private fun setNextButtonObserver() {
        // Each observe call adds another observer; the removal in onPause stops repeated resumes
        // from stacking them and handling one click several times.
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner, { event ->
            val useCase = event.contentIfNotHandled
            when (useCase) {
                is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData -> {
                    viewModel.onNextPageClick()
                }
                else -> {
                }
            }
        })
    }

    private fun removeNextButtonObserver() {
        // Drops every observer this view lifecycle owner has on the shared events, so this page
        // ignores next clicks while paused.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Written on each resume, so the shared value goes back to this page's fixed value after
        // returning from another page.
        userProfilingViewModel.onChangeProgress.value = 5
    }

}
