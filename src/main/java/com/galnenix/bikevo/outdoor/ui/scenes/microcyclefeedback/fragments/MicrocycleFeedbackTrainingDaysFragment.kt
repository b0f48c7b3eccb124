/*
 * Shows the training-day questions one page at a time in a ViewPager2, driven by a view model
 * shared with the activity. onCreateView inflates the binding, registers observers, then lets
 * setupView wire the continue button and request the items. The Items event builds the pager,
 * GoToNextQuestions advances one page, and GoToCheckDaysFragment navigates onward. The continue
 * button's enabled state follows nextButtonLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.galnenix.bikevo.outdoor.databinding.FragmentMicrocycleFeedbackTrainingDaysBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters.MacrocycleFeedbackTrainingQuestionsViewPagerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.MicrocycleFeedbackViewModel

class MicrocycleFeedbackTrainingDaysFragment : BaseFragment() {

    private lateinit var binding: FragmentMicrocycleFeedbackTrainingDaysBinding
    private val viewModelShared: MicrocycleFeedbackViewModel by activityViewModels()
    lateinit var myViewPager2: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMicrocycleFeedbackTrainingDaysBinding.inflate(
            inflater, container, false
        )
        // Observers are registered before setupView assigns myViewPager2, but LiveData delivers
        // only once the view lifecycle starts, after onCreateView returns, so the lateinit field
        // is set by then.
        setupObservers()
        setupView()
        return binding.root
    }

    private fun setupView() {
        myViewPager2 = binding.fragmentMicrocycleFeedbackTrainingDaysVP
        // Swiping is off, so pages change only through GoToNextQuestions, after saveQuestions has
        // run.
        myViewPager2.isUserInputEnabled = false
        binding.fragmentMicrocycleFeedbackTrainingDaysContinueBtn.setOnClickListener {
            viewModelShared.saveQuestions()
            // The current page index goes with the request, and the view model's answer comes back
            // as a use-case event handled in setupObservers.
            viewModelShared.onNextQuestion(myViewPager2.currentItem)
        }

        // The reply arrives as an Items event, which is what first attaches the adapter.
        viewModelShared.getItems()
    }

    private fun setupViewPager(myViewPager2: ViewPager2, uiItems: List<List<MicrocycleFeedbackTrainingDaysItemType>>) {
        // Each inner list of uiItems is the content of one pager page.
        val adapter = MacrocycleFeedbackTrainingQuestionsViewPagerAdapter(this, uiItems)
        myViewPager2.adapter = adapter
    }

    private fun setupObservers() {
        // Each use case event is consumed only once
        viewModelShared.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is MicrocycleFeedbackViewModel.MicrocycleFeedbackSharedUseCase.Items -> {
                        setupViewPager(myViewPager2, it.uiItems)
                    }
                    is MicrocycleFeedbackViewModel.MicrocycleFeedbackSharedUseCase.GoToNextQuestions -> {
                        // Moves exactly one page forward, for example from index 2 to 3, with the
                        // default smooth scroll.
                        myViewPager2.setCurrentItem(myViewPager2.currentItem + 1)
                    }
                    is MicrocycleFeedbackViewModel.MicrocycleFeedbackSharedUseCase.GoToCheckDaysFragment -> findNavController().navigate(
                        MicrocycleFeedbackTrainingDaysFragmentDirections.toMicrocycleFeedbackCheckDaysFragment()
                    )
                    else -> {}
                }
            }

        }

        viewModelShared.nextButtonLiveData.observe(viewLifecycleOwner) {
            binding.fragmentMicrocycleFeedbackTrainingDaysContinueBtn.isEnabled = it
        }
    }

}
