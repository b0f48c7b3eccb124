/*
 * Shows the season thank-you page as a list and closes the activity when the user moves on. The
 * list items come from a view model scoped to this screen. It is fed start and end data and a test
 * flag read from the activity-scoped view model that the season screens share. Results arrive as
 * events on LiveData, and contentIfNotHandled skips an event that was already handled.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.galnenix.bikevo.outdoor.databinding.FragmentSetSeasonThankYouBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonThankYouPageAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonThankYouItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonThankYouViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel

/**
 * Fragment of set season thank you page
 */
class SetSeasonThankYouFragment : BaseFragment() {

    private val viewModel: SetSeasonThankYouViewModel by viewModels()
    private val viewModelShared: SetSeasonViewModel by activityViewModels()
    private lateinit var binding: FragmentSetSeasonThankYouBinding
    private val adapter: SetSeasonThankYouPageAdapter by lazy { SetSeasonThankYouPageAdapter(mutableListOf()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ): View {
        binding =
            FragmentSetSeasonThankYouBinding.inflate(inflater, container, false)
        // Both calls read binding, so they must run after it is assigned above.
        setupView()
        setupObservers()
        binding.fragmentSetSeasonWelcomePageStartBtn.setOnClickListener {
            viewModel.onNextPageClick()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are requested only after onCreateView has registered the observer, so the
        // ShowItems result reaches updateAdapterItems.
        viewModel.getItems(
            viewModelShared.dataStart,
            viewModelShared.dataEnd,
            viewModelShared.hasTest()
        )
    }

    private fun setupView() {
        binding.fragmentSetSeasonWelcomePageRv.adapter = adapter
    }

    private fun updateAdapterItems(items: List<SetSeasonThankYouItemType>) {
        // The adapter's own mutable list is cleared and refilled in place rather than replaced, so
        // an empty items list leaves the page empty.
        adapter.items.also { itemsInAdapter ->
            itemsInAdapter.clear()
            itemsInAdapter.addAll(items)
        }
        // notifyDataSetChanged redraws every row, because the list was swapped wholesale with no
        // per-item change info.
        adapter.notifyDataSetChanged()
    }


    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is SetSeasonThankYouViewModel.SetSeasonThankYouUseCase.ShowItems -> {
                        updateAdapterItems(useCase.items)
                    }
                    is SetSeasonThankYouViewModel.SetSeasonThankYouUseCase.GoToThankHomePage -> {
                        // The GoToThankHomePage case leaves by finishing the host activity instead
                        // of navigating within it.
                        requireActivity().finish()
                    }
                }
            }
        }

    }
}
