/*
 * Shows the closing page of the next-season setup as a list, then ends the flow. Observers are
 * registered while the view is created. onViewCreated then asks this screen's view model for
 * items, passing the start date, end date and test flag held by the activity-scoped view model.
 * The events that come back either refill the list or finish the activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.setseason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonThankYouBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason.SetNextSeasonThankYouViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonThankYouPageAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonThankYouItemType

class SetNextSeasonThankYouFragment : BaseFragment() {
    // Binding
    private lateinit var binding: FragmentSetNextSeasonThankYouBinding

    // VieWModels
    private val viewModelShared : SetNextSeasonViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the shared model above, which lasts as long as the host
     * activity and is read here only for the item inputs.
     */
    private val viewModel : SetNextSeasonThankYouViewModel by viewModels()

    // Adapters
    private val adapter: SetSeasonThankYouPageAdapter by lazy {
        SetSeasonThankYouPageAdapter(arrayListOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetNextSeasonThankYouBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()

        binding.fragmentSetSeasonWelcomePageStartBtn.setOnClickListener {
            viewModel.onNextPageClick()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after setupObservers has attached, so the items produced here reach
        // updateAdapterItems.
        viewModel.getItems(
            viewModelShared.getDataStartNextSeason(),
            viewModelShared.getDataEndNextSeason(),
            viewModelShared.hasTestNextSeason()
        )
    }

    private fun setupView() {
        binding.fragmentSetSeasonWelcomePageRv.adapter = adapter
    }

    /**
     * Replaces the adapter's list in place instead of creating a new adapter, then redraws every
     * row; an empty list clears the page.
     */
    private fun updateAdapterItems(items: List<SetSeasonThankYouItemType>) {
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    private fun setupObservers() {
        // The else branch ignores a null content and any other use case type. Finishing the
        // activity closes the whole flow, not just this fragment.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val content = event.contentIfNotHandled) {
                is SetNextSeasonThankYouViewModel.SetSeasonThankYouUseCase.ShowItems ->
                    updateAdapterItems(content.items)
                is SetNextSeasonThankYouViewModel.SetSeasonThankYouUseCase.GoToThankHomePage ->
                    requireActivity().finish()
                else -> {}
            }
        }
    }
}
