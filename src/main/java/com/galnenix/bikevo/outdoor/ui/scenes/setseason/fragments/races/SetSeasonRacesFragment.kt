/*
 * Shows a season's races under a header and moves to the peaks step when the shared next button
 * fires. The screen's own view model fills two adapters that are joined in one RecyclerView,
 * through header and use-case LiveData. Checkbox changes go back to that view model by position.
 * The activity-scoped view model is shared beyond this fragment, so the fragment listens to its
 * next-button event only while resumed and sets its progress on each resume. Navigation happens
 * only when the screen's view model emits GoToPeaksPeriodPage.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import com.galnenix.bikevo.outdoor.databinding.FragmentSetSeasonRacesBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonRacesAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonRacesViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel

class SetSeasonRacesFragment : BaseFragment(), SetSeasonRacesAdapter.SetSeasonRacesListener {

    private lateinit var binding: FragmentSetSeasonRacesBinding

    /**
     * This view model is scoped to the activity, so it outlives this fragment and is shared with
     * anything else in that activity.
     */
    private val viewModelShared: SetSeasonViewModel by activityViewModels()
    private val viewModel: SetSeasonRacesViewModel by viewModels()

    private val headerAdapter by lazy { SetSeasonHeaderAdapter() }
    /**
     * updateAdapterItems changes this adapter's items list in place rather than replacing it.
     */
    private val adapterContainer by lazy {
        SetSeasonRacesAdapter(
            ArrayList(),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSetSeasonRacesBinding.inflate(inflater, container, false)

        setupView()

        setupObservers()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        setProgress()

        // This is paired with the removal in onPause, so the fragment reacts to next-button clicks
        // only while it is resumed.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()

        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after setupObservers in onCreateView, so the header and ShowItems results
        // already have observers.
        viewModel.getItems()
    }

    override fun onSelected(isChecked: Boolean, position: Int) {
        viewModel.onObjectiveSelected(isChecked, position)
    }

    private fun setupView() {
        binding.fragmentSetSeasonRacesRv.adapter = ConcatAdapter(headerAdapter, adapterContainer)
    }

    private fun updateAdapterItems(items: List<SetSeasonRacesItemType>) {
        adapterContainer.items.clear()
        adapterContainer.items.addAll(items)
        // The whole list is swapped, so a full refresh is used instead of item-level change
        // notifications.
        adapterContainer.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner, Observer {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        })

        // Each event acts only when getContentIfNotHandled returns content, so a consumed use case
        // is skipped.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is SetSeasonRacesViewModel.SetSeasonRacesUseCase.ShowItems -> {
                        updateAdapterItems(useCase.items)
                    }
                    is SetSeasonRacesViewModel.SetSeasonRacesUseCase.GoToPeaksPeriodPage -> {
                        findNavController().navigate(SetSeasonRacesFragmentDirections.toSetSeasonPeaksTwoPeriodsFragment())
                    }
                }
            }
        })
    }

    private fun setNextButtonObserver() {
        viewModelShared.onClickNextButtonLiveData.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.onNextPageClick()
            }
        })
    }

    private fun removeNextButtonObserver() {
        // This removes every observer that this view lifecycle holds on that LiveData, not only
        // the one added in onResume.
        viewModelShared.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // The fixed step value 4 is written on every resume, so the shared progress is restored
        // when the user returns to this page.
        viewModelShared.onChangeProgress.value = 4
    }

}
