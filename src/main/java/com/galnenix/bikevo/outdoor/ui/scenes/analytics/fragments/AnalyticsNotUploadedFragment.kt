/*
 * Shows the list of not-uploaded items. onCreateView inflates the layout, attaches the adapter and
 * registers the observer. onViewCreated then asks AnalyticsNotUploadedViewModel to load. Its
 * ShowItems use case replaces the adapter's contents. Loading happens once per view creation, not
 * on every resume as on the main analytics screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentAnalyticsNotUploadedBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.AnalyticsNotUploadedAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsNotUploadedViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class AnalyticsNotUploadedFragment: BaseFragment() {
    private lateinit var binding: FragmentAnalyticsNotUploadedBinding
    private val viewModel: AnalyticsNotUploadedViewModel by viewModels()

    private val adapter: AnalyticsNotUploadedAdapter by lazy {
        AnalyticsNotUploadedAdapter(arrayListOf())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnalyticsNotUploadedBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()

        // The back button pops this screen off the navigation back stack and returns to the
        // previous destination.
        binding.layoutAnalyticsNotUploadedFragmentBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading only after onCreateView has registered the observer, and runs again only
        // if the view is recreated.
        viewModel.getItems()
    }

    private fun setupView() {
        binding.layoutAnalyticsNotUploadedFragmentRv.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, Observer { event ->
            val useCase = event.getContentIfNotHandled() ?: return@Observer

            when(useCase) {
                is AnalyticsNotUploadedViewModel.AnalyticsNotUploadedUseCase.ShowItems -> {
                    // Clearing and refilling the adapter's own list swaps out all items at once;
                    // notifyDataSetChanged is needed because the list is changed directly rather
                    // than through the adapter.
                    adapter.items.clear()
                    adapter.items.addAll(useCase.items)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

}
