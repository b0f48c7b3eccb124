/*
 * Edits one previously answered set of microcycle feedback questions, picked by the navigation
 * argument questionsPosition. The questions and reason items are read from the activity-scoped
 * shared view model and handed to this screen's own view model. That view model answers with
 * events that fill the list and enable or disable the update button. On an UpdateQuestions event,
 * the edited items are written back to the shared model at the same position, and the screen pops
 * back.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentMicrocycleFeedbackEditQuestionsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters.MacrocycleFeedbackTrainingDaysAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.MicrocycleFeedbackViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.edit.MicrocycleFeedbackEditQuestionsViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.edit.MicrocycleFeedbackEditQuestionsViewModel.MicrocycleFeedbackEditQuestionsUseCase

class MicrocycleFeedbackEditQuestionsFragment : BaseFragment(),
    MacrocycleFeedbackTrainingDaysAdapter.MacrocycleFeedbackTrainingDaysListener {

    private lateinit var binding: FragmentMicrocycleFeedbackEditQuestionsBinding

    /**
     * Activity-scoped, so it holds the answers for the whole feedback flow; this is where edits
     * are read from and written back to.
     */
    private val viewModelShared: MicrocycleFeedbackViewModel by activityViewModels()

    /**
     * Fragment-scoped, so its editing state exists only while this screen is on the back stack.
     */
    private val viewModel: MicrocycleFeedbackEditQuestionsViewModel by viewModels()

    /**
     * Starts with an empty list that ShowItems refills in place; passing this fragment as listener
     * routes every answer toggle into the view model.
     */
    private val containerAdapter by lazy {
        MacrocycleFeedbackTrainingDaysAdapter(
            items = arrayListOf(),
            listener = this
        )
    }

    //The args
    private val args: MicrocycleFeedbackEditQuestionsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentMicrocycleFeedbackEditQuestionsBinding.inflate(inflater, container, false)

        setupView()
        // Observers are registered here, before onViewCreated calls the populate methods, so the
        // events those calls trigger reach the adapter and button.
        setupObservers()

        binding.fragmentMicrocycleFeedbackEditContinueBtn.setOnClickListener {
            // This only asks the view model to produce the updated items; the write-back and
            // navigation happen in the UpdateQuestions branch below.
            viewModel.onUpdateClicked()
        }

        return binding.root
    }

    /**
     * Runs on every view creation, so the list is rebuilt from the shared model's current state
     * each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Populate edit questions
        viewModel.populateEditingItems(viewModelShared.showQuestionsSelected(args.questionsPosition))

        //Populate reasons items
        viewModel.populateReasonItems(viewModelShared.getReasonItem())
    }

    //region Questions section listener
    override fun onTrainingModeAnswerClicked(id: String, checked: Boolean) {
        // Answer ids are Strings here and for reasons, but Ints for training-percent answers,
        // matching the adapter's listener signatures.
        viewModel.onTrainingModeAnswerClicked(id, checked)
    }

    override fun onTrainPercentAnswersClicked(id: Int, checked: Boolean) {
        viewModel.onTrainPercentAnswersClicked(id, checked)
    }

    override fun onReasonAnswerClicked(id: String, checked: Boolean) {
        viewModel.onReasonAnswerClicked(id, checked)
    }
    //endregion

    private fun setupView() {
        binding.fragmentMicrocycleFeedbackEditRv.adapter = containerAdapter
    }

    /**
     * The whole list is replaced at once, so a full refresh is used instead of ranged
     * notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is MicrocycleFeedbackEditQuestionsUseCase.ShowItems -> {
                        // The adapter keeps this same list instance, so it is cleared and refilled
                        // rather than reassigned.
                        containerAdapter.items.clear()
                        containerAdapter.items.addAll(it.items)
                        containerAdapter.notifyDataSetChanged()
                    }

                    MicrocycleFeedbackEditQuestionsUseCase.EnableUpdateButton -> {
                        binding.fragmentMicrocycleFeedbackEditContinueBtn.isEnabled = true
                    }

                    MicrocycleFeedbackEditQuestionsUseCase.DisabledUpdateButton -> {
                        binding.fragmentMicrocycleFeedbackEditContinueBtn.isEnabled = false
                    }

                    is MicrocycleFeedbackEditQuestionsUseCase.UpdateQuestions -> {
                        // The shared model is updated before navigateUp so the previous screen
                        // sees the edited answers at questionsPosition.
                        viewModelShared.editingQuestions(it.items, args.questionsPosition)
                        findNavController().navigateUp()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun showAlertDialog(
        @StringRes messageResId: Int,
        @StringRes positiveButtonTextResId: Int,
        @StringRes titleResId: Int
    ) {
        // The dialog has only a positive button, and pressing it also leaves this screen.
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId) { _, _ ->
                findNavController().navigateUp()
            }
            .show()
    }
}
