/*
 * Shows a header and a list of settings for starting training, and passes date picks, chip changes
 * and switch changes to its own view model. That view model replies with fresh item lists through
 * event LiveData. Once the view exists, the fragment reads the season length from a view model
 * shared with the activity and asks for the items. The save button opens a warning dialog.
 * Confirming it shows the progress overlay and asks the shared model to cancel the season. A
 * SeasonDeleted reply starts MainActivity with the "goToTrainingView" action, while other replies
 * and errors hide the overlay, and errors also open an error dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanNotStartedStartTrainingBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedStartTrainingAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedStartTrainingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedStartTrainingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedViewModel

class TrainingPlanNotStartedStartTrainingFragment : BaseFragment(),
    TrainingPlanNotStartedStartTrainingAdapter.MSNStartedStartTrainingListener {

    private lateinit var binding: FragmentTrainingPlanNotStartedStartTrainingBinding
    /**
     * Scoped to the activity, so it outlives this fragment's view. It provides the season length
     * and handles the season cancel request.
     */
    internal val viewModelShared: TrainingPlanNotStartedViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It owns the item list, the header and the started-season flag.
     */
    private val viewModel: TrainingPlanNotStartedStartTrainingViewModel by viewModels()

    /**
     * Lazy fragment properties are kept while the fragment instance lives, so a recreated view
     * reattaches the same adapters.
     */
    private val headerAdapter by lazy {
        TrainingPlanNotStartedHeaderAdapter()
    }

    private val adapterContainer by lazy {
        // Starts empty and is filled only by updateAdapterItems. The fragment itself receives the
        // row callbacks.
        TrainingPlanNotStartedStartTrainingAdapter(ArrayList(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentTrainingPlanNotStartedStartTrainingBinding.inflate(
            inflater,
            container,
            false
        )
        // Observers are registered before onViewCreated calls getItems, so the first item event
        // finds an observer.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the list is rebuilt from the current season length each
        // time.
        viewModel.getItems(viewModelShared.getSeasonLength())
    }

    /**
     * Each call shows a new picker. The listener captures position, so the selected day, given by
     * MaterialDatePicker as UTC epoch milliseconds, goes to that row.
     */
    override fun onShowTrainingDatePicker(position: Int) {
        onShowDatePicker().addOnPositiveButtonClickListener {
            viewModel.setTrainingDate(it, position)
        }
    }

    override fun onChipSelected(mouth: Int, isSelected: Boolean) {
        // A deselection is passed on too, so the redrawn chips show the selection the end date uses.
        viewModel.onChipSelected(mouth, isSelected)
    }

    override fun onSwitchSelected(isChecked: Boolean, position: Int) {
        // Ignore switch changes fired while the list is being laid out
        if (!binding.fragmentMSNSStartTrainingRv.isComputingLayout)
            viewModel.onSwitch(isChecked, position)
    }

    /**
     * Same flow as the training date picker, but the selected day becomes the end date of the row
     * at position.
     */
    override fun onShowChooseDataDatePicker(position: Int) {
        onShowDatePicker().addOnPositiveButtonClickListener {
            viewModel.setChooseDataEndDate(it, position)
        }
    }

    private fun setupView() {
        // The header adapter comes first, so the header is drawn above the items in one scrolling
        // list.
        binding.fragmentMSNSStartTrainingRv.adapter = ConcatAdapter(headerAdapter, adapterContainer)
        binding.fragmentMSNSStartTrainingSaveBtn.setOnClickListener {
            // The listener object travels as a navigation argument to the warning dialog.
            findNavController().navigate(
                TrainingPlanNotStartedStartTrainingFragmentDirections.toTrainingPlanWarningEditAndStopSeasonDialog(
                    object : DialogFragmentListener {
                        override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                            super.onDialogPositiveButton(dialog)
                            // Closes the dialog before showing the overlay; ready() hides the
                            // overlay again once the shared model reports back or fails.
                            findNavController().navigateUp()
                            this@TrainingPlanNotStartedStartTrainingFragment.busy()
                            this@TrainingPlanNotStartedStartTrainingFragment.viewModelShared.onCancelSeason()
                        }

                        override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                            super.onDialogNegativeButton(dialog)
                            // Only closes the dialog; the season is left as it is.
                            findNavController().navigateUp()
                        }
                    }
                )
            )
        }
        binding.fragmentMSNSStartTrainingCancelBtn.setOnClickListener {
            // Leaves the screen without sending the edits anywhere.
            findNavController().popBackStack()
        }
    }

    private fun updateAdapterItems(items: List<TrainingPlanNotStartedStartTrainingItemType>) {
        // Checked again on every list update, so save stays disabled while the season is started.
        binding.fragmentMSNSStartTrainingSaveBtn.isEnabled = !viewModel.isSeasonStarted
        // The list is replaced in place and fully redrawn, because the adapter gets no per-item
        // change information.
        adapterContainer.items.clear()
        adapterContainer.items.addAll(items)
        adapterContainer.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(
            viewLifecycleOwner
        ) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // The block runs only when contentIfNotHandled returns non-null content.
            it.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is TrainingPlanNotStartedStartTrainingViewModel.MSNStartedStartTrainingUseCase.ShowItems -> {
                        updateAdapterItems(useCase.items)
                    }
                    TrainingPlanNotStartedStartTrainingViewModel.MSNStartedStartTrainingUseCase.ShowDialog -> {
                    }
                    else -> Unit
                }
            }
        }

        viewModelShared.useCaseLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.SeasonDeleted -> {
                        // The action string tells MainActivity which view to open. ready() runs in
                        // both branches, so any reply clears the overlay.
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.action = "goToTrainingView"
                        startActivity(intent)
                        ready()
                    } else -> {
                        ready()
                    }
                }
            }
        }

        viewModelShared.onError().observe(viewLifecycleOwner) {
            // Called before the null check, so the overlay clears even when the error content
            // comes back null.
            ready()
            it.contentIfNotHandled?.let { onErrorResponse ->
                showErrorResponseDialog(onErrorResponse)
            }
        }
    }

    /**
     * Builds and shows a themed picker on the activity's fragment manager under the tag
     * "DatePickerDialog". Callers attach their own positive-button listener to the returned
     * picker.
     */
    private fun onShowDatePicker(): MaterialDatePicker<Long> {
        val builder: MaterialDatePicker.Builder<Long> =
            MaterialDatePicker.Builder.datePicker().setTheme(R.style.Bikevo_DatePicker)
        val picker = builder.build()
        picker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        return picker
    }

    private fun showDialog(
        @StringRes titleFeedback: Int,
        @StringRes positiveButtonTextFeedback: Int,
        @StringRes messageFeedback: Int
    ) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Bikevo_MaterialAlertDialog_BlackTitle
        ).setTitle(titleFeedback)
            .setMessage(messageFeedback)
            .setPositiveButton(positiveButtonTextFeedback, null)
            .show()
    }

    /**
     * Shows the progress overlay that ready() hides.
     */
    internal fun busy() {
        binding.progress.root.isVisible = true
    }

    private fun ready() {
        binding.progress.root.isVisible = false
    }
}
