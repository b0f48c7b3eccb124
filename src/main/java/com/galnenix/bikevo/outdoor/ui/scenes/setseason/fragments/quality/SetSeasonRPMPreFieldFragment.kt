/*
 * Runs the RPM pre-field entry step of the season setup. A RecyclerView shows a header adapter
 * followed by an editable list adapter, fed by a view model scoped to this fragment. A second view
 * model, shared with the activity, carries the progress value, Next button clicks and the season
 * save. The order is: observers are registered in onCreateView, items are requested in
 * onViewCreated, and ShowItems replaces the list. A Next click shows the spinner and asks the
 * local view model to continue. GoToThankYouPage triggers saveSession, and seasonSaved hides the
 * spinner and navigates to the thank-you screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentSetSeasonRpmPreFieldBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonRpmPreFieldAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPreFieldItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonRpmPreFieldViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel

class SetSeasonRPMPreFieldFragment : BaseFragment(),
    SetSeasonRpmPreFieldAdapter.SetSeasonRpmPreFieldListener {

    private lateinit var binding: FragmentSetSeasonRpmPreFieldBinding

    /**
     * Scoped to the activity, so every step fragment sees the same progress, Next click and save
     * state.
     */
    private val viewModelShared: SetSeasonViewModel by activityViewModels()
    private val viewModel: SetSeasonRpmPreFieldViewModel by viewModels()

    /**
     * Lazy, so each adapter is created once per fragment instance and is reused if the view is
     * recreated.
     */
    private val headerAdapter by lazy {
        SetSeasonHeaderAdapter()
    }

    private val containerAdapter by lazy {
        // Starts with an empty mutable list that updateAdapterItems later fills in place.
        SetSeasonRpmPreFieldAdapter(ArrayList(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetSeasonRpmPreFieldBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    /**
     * The Next observer exists only while this fragment is resumed, so a click is handled by the
     * step currently on screen.
     */
    override fun onResume() {
        super.onResume()
        setProgress()
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has registered the observers, so the resulting ShowItems event
        // is received.
        viewModel.getItems()
    }

    override fun onTextChange(position: Int, text: String) {
        viewModel.onTextChange(position, text)
    }

    /** private methods */

    private fun setupView() = with(binding) {
        fragmentSetSeasonRpmPreFieldRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
    }

    /**
     * Replaces the list contents in place and redraws every row, because there is no diffing.
     */
    private fun updateAdapterItems(items:  List<SetSeasonPreFieldItemType>) {
        containerAdapter.items.clear()
        containerAdapter.items.addAll(items)
        containerAdapter.notifyDataSetChanged()
    }

    private fun setupObservers() = with(viewModel) {
        headerLiveData.observe(viewLifecycleOwner) { header ->
            headerAdapter.header = header
            headerAdapter.notifyDataSetChanged()
        }

        // A null result, meaning the content was already taken, is ignored, so a one-off use case
        // is not replayed.
        useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.getContentIfNotHandled()) {
                is SetSeasonRpmPreFieldViewModel.SetSeasonRpmPreFieldUseCase.ShowItems -> {
                    updateAdapterItems(useCase.items)
                }
                is SetSeasonRpmPreFieldViewModel.SetSeasonRpmPreFieldUseCase.GoToThankYouPage -> {
                    // Navigation waits for seasonSaved instead of happening here, so the screen
                    // moves on only after the save reports back.
                    viewModelShared.saveSession()
                    Unit
                }
                null -> Unit
            }
        }

        // Any emission navigates, whatever its value, and hides the spinner shown by the Next
        // click.
        viewModelShared.seasonSaved.observe(viewLifecycleOwner) {
            binding.progress.root.visibility = View.GONE
            findNavController().navigate(
                SetSeasonRPMPreFieldFragmentDirections.toSetSeasonThankYouFragment()
            )
        }
    }

    private fun setNextButtonObserver() = viewModelShared.onClickNextButtonLiveData.observe(
        viewLifecycleOwner
    ) { event ->
        event.getContentIfNotHandled()?.let {
            // The spinner stays visible until seasonSaved fires.
            binding.progress.root.visibility = View.VISIBLE
            viewModel.onNextPageClick()
        }
    }

    /**
     * Removes every observer this view lifecycle owns on that LiveData, not only the one added in
     * onResume.
     */
    private fun removeNextButtonObserver() = viewModelShared.onClickNextButtonLiveData.removeObservers(
        viewLifecycleOwner
    )

    private fun setProgress() {
        // Sets the shared progress to 4 on each resume, so the indicator follows the visible step
        // when returning to it.
        viewModelShared.onChangeProgress.value = 4
    }
}
