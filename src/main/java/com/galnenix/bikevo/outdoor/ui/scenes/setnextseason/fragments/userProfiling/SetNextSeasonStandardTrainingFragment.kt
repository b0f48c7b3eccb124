/*
 * Shows one step of the next-season setup: a list filled from a view model scoped to this screen,
 * while the Next button and the progress indicator use a view model shared across the activity.
 * Items are requested in onViewCreated and copied into the adapter by an observer registered in
 * onCreateView. The shared Next click is observed only between onResume and onPause, so only the
 * resumed step navigates to the season data screen. Each resume reports this step as progress 2.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonStandardTrainingBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPStandardTrainingAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile.LWPStandardTrainingViewModel

class SetNextSeasonStandardTrainingFragment : BaseFragment() {
    private lateinit var binding: FragmentSetNextSeasonStandardTrainingBinding

    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    private val viewModel: LWPStandardTrainingViewModel by viewModels()
    /**
     * Lazy, so the adapter is created once per fragment instance and kept when the view is
     * recreated; it starts with an empty list.
     */
    private val adapter: LWPStandardTrainingAdapter by lazy {
        LWPStandardTrainingAdapter(arrayListOf())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSetNextSeasonStandardTrainingBinding.inflate(inflater, container, false)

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
        binding.lwpStandardTrainingRV.adapter = adapter
    }

    private fun setupObserver() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { itemsList ->
            adapter.items.apply {
                clear()
                addAll(itemsList)
            }
        }
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                findNavController().navigate(SetNextSeasonStandardTrainingFragmentDirections.toSetSeasonYourDataFragment())
            }
        }
    }

    private fun setProgress() {
        setNextSeasonViewModel.onChangeProgress.value = 2
    }

    private fun removeNextButtonObserver() {
        // Removes every observer attached with this view lifecycle owner, so a paused step ignores
        // Next clicks while another step is showing.
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }
}
