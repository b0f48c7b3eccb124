/*
 * Shows the where-do-you-train question as a header plus selectable chips and a separate
 * no-response chip. Each tap goes to a screen-scoped view model, whose LiveData is drawn back into
 * the views. The shared activity-scoped view model's next-button event makes the local view model
 * decide. A GoToNext result is then saved into the shared view model before navigating on.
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
import com.galnenix.bikevo.outdoor.databinding.FragmentQpWhereDoYouTrainBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPWhereDoYouTrainChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPWhereDoYouTrainContainerChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPWhereDoYouTrainChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPWhereDoYouTrainViewModel
import timber.log.Timber

internal class QPWhereDoYouTrainFragment : BaseFragment() {

    private lateinit var binding: FragmentQpWhereDoYouTrainBinding

    /**
     * Shared with the host activity, so progress and saved answers outlive this screen and are
     * visible to the other profiling steps.
     */
    private val userProfilingViewModel : UserProfilingViewModel by activityViewModels()

    internal val viewModel by viewModels<QPWhereDoYouTrainViewModel>()

    private val headerAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    private val chipItemAdapter by lazy {
        // Starts with an empty list; the chipListLiveData observer fills it.
        QPWhereDoYouTrainContainerChipAdapter(arrayListOf(), object : QPWhereDoYouTrainChipAdapter.QPWhereDoYouTrainChipAdapterInterface {
            override fun onItemSelected(selected: Boolean, itemChip: QPWhereDoYouTrainChipUIItem) {
                Timber.tag("QPWhereDoYouTrain").d("click")
                viewModel.onItemSelected(itemChip, selected)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQpWhereDoYouTrainBinding.inflate(inflater, container, false)
        setupView()
        setupObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        binding.whereDoYouTrainRv.adapter = ConcatAdapter(headerAdapter, chipItemAdapter)
        binding.whereDoYouTrainNoResponseChip.setOnClickListener {
            // isChecked is read after the click has already toggled the chip; the
            // noResponseItemLiveData observer then sets it again, so the view model's value
            // decides what stays shown.
            viewModel.onNoResponseItemSelected(binding.whereDoYouTrainNoResponseChip.isChecked)
            Timber.tag("QPWhereDoYouTrain").d("click no response")

        }
    }

    private fun setupObserver() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.header = item
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.chipListLiveData.observe(viewLifecycleOwner) { list ->
            chipItemAdapter.items.clear()
            chipItemAdapter.items.addAll(list)
            chipItemAdapter.notifyDataSetChanged()
        }

        viewModel.noResponseItemLiveData.observe(viewLifecycleOwner) { b ->
            binding.whereDoYouTrainNoResponseChip.isChecked = b
        }
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // Only GoToNext acts; any other content, including null, falls to the empty branch.
            when (val content = it.contentIfNotHandled) {
                is QPWhereDoYouTrainViewModel.QPWhereDoYouTrainViewModelCase.GoToNext -> {
                    Timber.tag("QPWhereDoYouTrain").d("next ${content.itemsType}")
                    // Saves the selected types into the shared view model, then moves to the tools
                    // step.
                    userProfilingViewModel.saveQPWhereDoYouTrainFragment(content.itemsType)
                    findNavController().navigate(QPWhereDoYouTrainFragmentDirections.toQPYourToolsFragment())
                }
                else -> {}
            }
        }
    }

    private fun setProgress() {
        // Reapplied on each resume, so the shared progress matches this step again after returning
        // to it.
        userProfilingViewModel.onChangeProgress.value = 8
    }

    private fun setNextButtonObserver() {
        // A new lambda is registered on each resume; without the removal in onPause, coming back
        // to this screen would stack observers on the same owner.
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            when (it.contentIfNotHandled) {
                is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData -> {
                    viewModel.onNextPageClick()
                }
                else -> {}
            }
        }
    }

    private fun removeNextButtonObserver() {
        // Removes every observer this view lifecycle holds on the shared stream, not only the one
        // added in setNextButtonObserver.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }
}
