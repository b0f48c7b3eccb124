/*
 * Shows the analytics list and drives it from two view models. On every resume it asks the
 * activity-scoped past-training model for its items. When that model answers with OnResponse, its
 * isEmpty flag decides whether this fragment's own model builds the empty item set or the full
 * one. The own model's ShowItems replaces the adapter's contents. Item taps go from the adapter
 * back to that model, which can answer with a navigation use case such as GoToPastTraining.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentAnalyticsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.AnalyticsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.AnalyticsItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsPastTrainingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsPastTrainingViewModel.AnalyticsPastTrainingUseCase.OnResponse
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsViewModel.AnalyticsUseCase.GoToCompleteTraining
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsViewModel.AnalyticsUseCase.GoToPastTraining
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsViewModel.AnalyticsUseCase.GoToReport
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsViewModel.AnalyticsUseCase.GoToTypology
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsViewModel.AnalyticsUseCase.ShowItems
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class AnalyticsFragment: BaseFragment(), AnalyticsAdapter.AnalyticsListener {
    private lateinit var binding: FragmentAnalyticsBinding
    private val viewModel: AnalyticsViewModel by viewModels()
    /**
     * Scoped to the host activity rather than this fragment, so its state outlives this fragment
     * and is shared with any fragment of the activity that requests it the same way.
     */
    private val analysticViewModel: AnalyticsPastTrainingViewModel by activityViewModels()

    /**
     * Created on first access in setupView and kept for the fragment's lifetime, so a recreated
     * view reattaches the same adapter with its current items.
     */
    private val adapter: AnalyticsAdapter by lazy {
        AnalyticsAdapter(arrayListOf(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = FragmentAnalyticsBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so the list is refreshed whenever this screen
        // comes back to the foreground; the answer arrives through the observer set up in
        // setupObservers.
        analysticViewModel.getItems()
    }

    override fun onItemClicked(type: AnalyticsItemsType) {
        viewModel.onItemClicked(type)
    }

    private fun setupView() {
        binding.fragmentAnalyticsRv.adapter = adapter
        binding.progress.root.visibility = View.VISIBLE
    }

    private fun setupObservers() {
        analysticViewModel.useCaseLiveData.observe(viewLifecycleOwner, Observer { event ->
            val useCase = event.getContentIfNotHandled() ?: return@Observer

            if (useCase is OnResponse){
                // Example: a response with isEmpty true leads to getEmptyItems on this fragment's
                // model instead of getItems.
                if (useCase.isEmpty)
                    viewModel.getEmptyItems()
                else
                    viewModel.getItems()
            }

            // Runs for any non-null use case from the past-training model, not only OnResponse, so
            // the first such event hides the spinner shown in setupView.
            binding.progress.root.visibility = View.GONE

        })

        viewModel.useCaseLiveData.observe(viewLifecycleOwner, Observer { event ->
            val useCase = event.getContentIfNotHandled() ?: return@Observer

            when(useCase) {
                is ShowItems -> {
                    // The list is cleared and refilled in place because the adapter renders from
                    // this same list; notifyDataSetChanged then redraws every row, since no
                    // per-item change is reported.
                    adapter.items.clear()
                    adapter.items.addAll(useCase.items)
                    adapter.notifyDataSetChanged()
                }

                is GoToPastTraining -> {
                    findNavController().navigate(AnalyticsFragmentDirections.toAnalyticsPastTrainingFragment())
                }

                is GoToCompleteTraining -> {

                }

                is GoToTypology -> {
                }

                is GoToReport -> {
                }
            }
        })
    }

}
