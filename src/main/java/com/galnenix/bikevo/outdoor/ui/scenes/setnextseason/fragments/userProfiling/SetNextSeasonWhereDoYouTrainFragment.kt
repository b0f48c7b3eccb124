/*
 * Runs one step of a questionnaire where the user picks where they train from a list of chips, or
 * picks a separate no-response chip, with a header row above the list. Taps go to this screen's
 * own view model, whose LiveData then redraws the header, the chips and the no-response chip. An
 * activity-wide view model is shared with the other steps: it sends Next button clicks and
 * receives the progress value and the chosen answers. When this screen's view model emits
 * GoToNext, the fragment saves the item type and moves on to the tools step.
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

import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonWhereDoYouTrainBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonWhereDoYouTrainViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPWhereDoYouTrainChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPWhereDoYouTrainContainerChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPWhereDoYouTrainChipUIItem

import timber.log.Timber

class SetNextSeasonWhereDoYouTrainFragment : BaseFragment() {

    private lateinit var binding: FragmentSetNextSeasonWhereDoYouTrainBinding

    /**
     * Scoped to the host activity, so the same instance is shared with the other steps and
     * outlives this fragment.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    internal val viewModel: SetNextSeasonWhereDoYouTrainViewModel by viewModels()

    private val headerAdapter by lazy { UserProfilingHeaderAdapter() }
    /**
     * Created once per fragment with an empty list that the chipListLiveData observer fills in;
     * chip taps go straight to the screen's view model.
     */
    private val chipItemAdapter by lazy {
        QPWhereDoYouTrainContainerChipAdapter(
            mutableListOf(),
            object : QPWhereDoYouTrainChipAdapter.QPWhereDoYouTrainChipAdapterInterface {
                override fun onItemSelected(
                    selected: Boolean,
                    itemChip: QPWhereDoYouTrainChipUIItem
                ) {
                    Timber.tag("QPWhereDoYouTrain").d("click")
                    viewModel.onItemSelected(itemChip, selected)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSetNextSeasonWhereDoYouTrainBinding.inflate(inflater, container, false)
        // binding must be assigned before these calls, because both read it.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObservers, so the values it produces reach observers that are already
        // registered.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Added on resume and removed on pause, so only the visible step reacts to the shared Next
        // button.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        // Puts the header row first and then the chips, all in one RecyclerView.
        binding.whereDoYouTrainRv.adapter = ConcatAdapter(headerAdapter, chipItemAdapter)
        binding.whereDoYouTrainNoResponseChip.setOnClickListener {
            // Passes the chip's checked state as it stands after the click.
            viewModel.onNoResponseItemSelected(binding.whereDoYouTrainNoResponseChip.isChecked)
            Timber.tag("QPWhereDoYouTrain").d("click no response")
        }
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.header = item
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.chipListLiveData.observe(viewLifecycleOwner) { list ->
            chipItemAdapter.items.clear()
            chipItemAdapter.items.addAll(list)
            chipItemAdapter.notifyDataSetChanged()
        }
        viewModel.noResponseItemLiveData.observe(viewLifecycleOwner) { noResponse ->
            binding.whereDoYouTrainNoResponseChip.isChecked = noResponse
        }
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            val case = event.contentIfNotHandled
            // Reads the event through contentIfNotHandled, and acts only on a GoToNext case; null
            // or any other case does nothing.
            if (case is SetNextSeasonWhereDoYouTrainViewModel.QPWhereDoYouTrainViewModelCase.GoToNext) {
                Timber.tag("QPWhereDoYouTrain").d("next ${case.itemsType}")
                // Saves the answer into the shared view model before navigating, so the later
                // steps can read it.
                setNextSeasonViewModel.saveQPWhereDoYouTrainNextSeasonFragment(case.itemsType)
                findNavController().navigate(
                    SetNextSeasonWhereDoYouTrainFragmentDirections
                        .toSetNextSeasonYourToolsFragment()
                )
            }
        }
    }

    private fun setProgress() {
        // Runs on every resume, so the shared progress value is reset whenever this step becomes
        // visible again.
        setNextSeasonViewModel.onChangeProgress.value = 8
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
            // Any content that is not null counts as a Next click; the value itself is not used.
            if (it.contentIfNotHandled != null) {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver() {
        // Removes only the observers tied to this fragment's view lifecycle, leaving those of
        // other owners in place.
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }
}
