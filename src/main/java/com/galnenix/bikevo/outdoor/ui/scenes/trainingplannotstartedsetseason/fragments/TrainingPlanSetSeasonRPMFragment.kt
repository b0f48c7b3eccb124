/*
 * Lets the user edit a season's RPM values in a list of input fields and saves them into the
 * shared season state. One RecyclerView shows a header adapter followed by an RPM field adapter,
 * and the fields are filled from the activity-scoped view model's RPM once the view exists. Text
 * edits go to this screen's own view model. The save button asks that view model to verify, and
 * only a SaveRPM event starts the shared season update, shown behind a progress dialog. The shared
 * model's result events then close that dialog and report success or failure.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanSetSeasonRpmBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonRpmPreFieldAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPreFieldItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanSetSeasonRPMViewModel

class TrainingPlanSetSeasonRPMFragment : BaseFragment(), SetSeasonRpmPreFieldAdapter.SetSeasonRpmPreFieldListener {

    private lateinit var binding: FragmentTrainingPlanSetSeasonRpmBinding
    /**
     * Scoped to the activity, so this fragment shares one instance with the activity's other
     * screens and sees their season data.
     */
    private val viewModelShared by activityViewModels<TrainingPlanNotStartedViewModel>()
    /**
     * Scoped to this fragment, so the field state lasts only as long as this screen.
     */
    private val viewModel by viewModels<TrainingPlanSetSeasonRPMViewModel>()
    private val headerAdapter by lazy { TrainingPlanNotStartedHeaderAdapter() }
    /**
     * Starts empty; updateAdapterItems fills it when the view model emits ShowItems.
     */
    private val containerAdapter by lazy { SetSeasonRpmPreFieldAdapter(ArrayList(), this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrainingPlanSetSeasonRpmBinding.inflate(inflater, container, false)
        // Views and observers are wired here, before onViewCreated calls getItems, so the
        // ShowItems event finds a registered listener.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getItems(viewModelShared.getRpm())
    }

    /**
     * Called by the field adapter for each edit; the position refers to the field adapter's own
     * list, not the concatenated one.
     */
    override fun onTextChange(position: Int, text: String) {
        viewModel.onTextChange(position, text)
    }

    private fun setupView() {
        binding.fragmentTrainingPlanEditGoalRv.setAdapter(ConcatAdapter(headerAdapter, containerAdapter))
        binding.fragmentTrainingPlanEditGoalCancelBtn.setOnClickListener { findNavController().popBackStack() }
        binding.fragmentTrainingPlanEditGoalSaveBtn.setOnClickListener { viewModel.verifyRPM() }
    }

    /**
     * Changes the adapter's list in place rather than replacing it, then redraws every row.
     */
    private fun updateAdapterItems(items: List<SetSeasonPreFieldItemType>) {
        containerAdapter.items.clear()
        containerAdapter.items.addAll(items)
        containerAdapter.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }
        // If getContentIfNotHandled returns null, the event was already consumed, and the else
        // branch ignores it.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val data = event.getContentIfNotHandled()) {
                is TrainingPlanSetSeasonRPMViewModel.TrainingPlanSetSeasonRPMUseCase.ShowItems -> updateAdapterItems(data.items)
                is TrainingPlanSetSeasonRPMViewModel.TrainingPlanSetSeasonRPMUseCase.ShowErrorRPM -> showDialog(data.title, data.button, data.message)
                is TrainingPlanSetSeasonRPMViewModel.TrainingPlanSetSeasonRPMUseCase.SaveRPM -> {
                    showIndeterminateDialog()
                    // The value that onSave builds is what the shared model writes into the
                    // season; the progress dialog stays open until the shared model reports back.
                    viewModelShared.updateSeason(viewModel.onSave())
                }
                else -> Unit
            }
        }
        viewModelShared.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val data = event.getContentIfNotHandled()) {
                is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.SeasonUpdated -> {
                    hideIndeterminateDialog()
                    showDialog(data.title, data.button, data.message)
                    // Runs only after the shared update succeeds, so a failed save leaves the
                    // screen's saved state as it was.
                    viewModel.updateSavedRom()
                }
                is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.UpdateSeasonError -> {
                    hideIndeterminateDialog()
                    Toast.makeText(requireContext(), getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show()
                }
                else -> Unit
            }
        }
    }

    private fun showDialog(titleResId: Int, positiveButtonTextResId: Int, messageResId: Int) {
        // The positive button gets a null listener, so tapping it only closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId, null)
            .show()
    }
}
