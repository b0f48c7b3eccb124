/*
 * Shows the days of a microcycle feedback as a list and lets the user open one day's questions or
 * send the whole feedback. It uses two view models: the activity-scoped shared one holds the
 * request data and microcycle dates and sends the feedback, while the fragment's own one loads the
 * day items and turns day clicks into navigation use cases. onCreateView attaches the adapter and
 * registers observers, then onViewCreated asks for the items. Each observer reads its event
 * through contentIfNotHandled and does nothing when that is null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentMicrocycleFeedbackCheckDaysBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters.checkdays.MicrocycleFeedbackCheckDaysAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.MicrocycleFeedbackViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.MicrocycleFeedbackViewModel.MicrocycleFeedbackSharedUseCase
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.checkdays.MicrocycleFeedbackCheckDaysViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.checkdays.MicrocycleFeedbackCheckDaysViewModel.MicrocycleFeedbackCheckDaysUseCase

class MicrocycleFeedbackCheckDaysFragment : BaseFragment(),
    MicrocycleFeedbackCheckDaysAdapter.MicrocycleFeedbackCheckDaysListener {
    //binding
    private lateinit var binding: FragmentMicrocycleFeedbackCheckDaysBinding

    //Variable
    private val viewModelShared: MicrocycleFeedbackViewModel by activityViewModels()
    private val viewModel: MicrocycleFeedbackCheckDaysViewModel by viewModels()
    /**
     * Created lazily with an empty list and this fragment as click listener; the ShowItems
     * observer refills this same list in place.
     */
    private val containerAdapter: MicrocycleFeedbackCheckDaysAdapter by lazy {
        MicrocycleFeedbackCheckDaysAdapter(ArrayList(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMicrocycleFeedbackCheckDaysBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObservers, so the ShowItems result has an observer; both dates are
        // passed as null when microcycleInfo is null.
        viewModel.getItems(
            viewModelShared.dtoForRequest,
            viewModelShared.microcycleInfo?.starDate,
            viewModelShared.microcycleInfo?.endDate
        )
    }

    override fun onClickSaveButton() {
        // The dialog stays up until GoToThankYouPage or an error event hides it.
        showIndeterminateDialog()
        viewModelShared.sendFeedback()
    }

    override fun onDayClicked(position: Int) {
        // The position goes through unchanged, and the view model decides whether it leads to
        // GoToEditQuestions.
        viewModel.onClickPageQuestions(position)
    }

    private fun setupView() {
        binding.fragmentMicrocycleFeedbackCheckDaysRv.adapter = containerAdapter
    }

    private fun setupObservers() {
        viewModelShared.useCaseLiveData.observe(viewLifecycleOwner, { eventSharedUseCase ->
            eventSharedUseCase.contentIfNotHandled?.let { sharedUseCase ->
                when (sharedUseCase) {
                    is MicrocycleFeedbackSharedUseCase.GoToThankYouPage -> {
                        // Navigation happens before the dialog is hidden, so the user never sees
                        // this screen without the dialog between a send and the thank-you page.
                        findNavController().navigate(MicrocycleFeedbackCheckDaysFragmentDirections.toMicrocycleFeedbackThankYouFragment())
                        hideIndeterminateDialog()
                    }
                    else -> {}
                }
            }
        })

        // Any error from the shared view model, including a failed send, first closes the dialog
        // so it does not stay under the error dialog.
        viewModelShared.onError().observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let { errorResponse ->
                hideIndeterminateDialog()
                showErrorResponseDialog(errorResponse)
            }
        })

        viewModel.useCaseLiveData.observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is MicrocycleFeedbackCheckDaysUseCase.ShowItems -> {
                        // Clearing before addAll replaces the whole list rather than appending,
                        // and notifyDataSetChanged then redraws every row.
                        containerAdapter.items.clear()
                        containerAdapter.items.addAll(useCase.items)
                        containerAdapter.notifyDataSetChanged()
                    }
                    is MicrocycleFeedbackCheckDaysUseCase.GoToEditQuestions -> {
                        // The clicked day's questionsPosition travels as a navigation argument to
                        // the edit screen.
                        findNavController().navigate(
                            MicrocycleFeedbackCheckDaysFragmentDirections.toMicrocycleFeedbackEditQuestionsFragment(
                                useCase.questionsPosition
                            )
                        )
                    }
                }
            }
        })

    }
}
