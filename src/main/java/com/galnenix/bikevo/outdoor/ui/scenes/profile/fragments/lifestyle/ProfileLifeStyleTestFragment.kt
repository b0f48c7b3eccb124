/*
 * Shows a lifestyle test screen as one RecyclerView list, with a header above chip rows, both
 * filled from ProfileLifeStyleTestViewModel LiveData. onCreateView inflates the binding, attaches
 * the adapters and registers the observers. onViewCreated then requests items from the view model.
 * Unlike the sensors screen there is no save action, and chip clicks are only logged.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileLifeStyleTestBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfileHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.test.ProfileLifeStyleTestAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleTestChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle.ProfileLifeStyleTestViewModel
import timber.log.Timber

class ProfileLifeStyleTestFragment : BaseFragment(), ProfileLifeStyleTestAdapter.ProfileLifeStyleTestListener {

    private lateinit var binding: FragmentProfileLifeStyleTestBinding
    private val viewModel: ProfileLifeStyleTestViewModel by viewModels()

    private val headerAdapter by lazy {
        ProfileHeaderAdapter()
    }

    /**
     * Starts empty and receives the fragment as the listener, so chip clicks arrive in
     * onItemClick.
     */
    private val containerAdapter by lazy {
        ProfileLifeStyleTestAdapter(arrayListOf(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileLifeStyleTestBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the observers are registered in onCreateView, so the header and ShowItems
        // results reach the adapters.
        viewModel.getItems()
    }

    private fun setupView() {
        // The header adapter comes first in the ConcatAdapter, so its rows render above the chip
        // rows.
        binding.layoutProfileLifeStyleTestRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
        binding.layoutProfileLifeStyleTestAppBar.profileBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.header = item
            headerAdapter.notifyDataSetChanged()
        }

        // Each ShowItems replaces the whole chip list and redraws it. Other use cases fall through
        // to the empty branch.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.getContentIfNotHandled()) {
                is ProfileLifeStyleTestViewModel.ProfileLifeStyleTestUseCase.ShowItems -> {
                    containerAdapter.items.clear()
                    containerAdapter.items.addAll(useCase.items)
                    containerAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    /**
     * Only logs the clicked chip under the ProfileLifeStyle tag. The selection state is not passed
     * to the view model.
     */
    override fun onItemClick(item: ProfileLifeStyleTestChipUIItem, isSelected: Boolean) {
        Timber.tag("ProfileLifeStyle").d("clicked: $item")
    }
}
