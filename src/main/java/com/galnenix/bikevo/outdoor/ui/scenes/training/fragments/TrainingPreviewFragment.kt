/*
 * Shows a preview list for one training, picked by a date string and an indoor flag from the
 * navigation arguments, and wires its buttons to a shared TrainingViewModel. The view is inflated
 * and its listeners are set first; onViewCreated then subscribes to the view model's preview
 * events before asking it to load the training. Each incoming event fills the list, toggles a
 * button's visibility or navigates to another screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPreviewBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training.TrainingPreviewAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel

class TrainingPreviewFragment : BaseFragment() {

    private lateinit var binding: FragmentTrainingPreviewBinding
    private val args: TrainingPreviewFragmentArgs by navArgs()

    /**
     * Scoped to the host activity, so this fragment and any other fragment in the same activity
     * share one instance and its state.
     */
    internal val trainingTestViewModel: TrainingViewModel by activityViewModels()

    private val adapter: TrainingPreviewAdapter by lazy { TrainingPreviewAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupView, which reads its views.
        binding = FragmentTrainingPreviewBinding.inflate(layoutInflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the load calls below, so events they produce reach this
        // fragment.
        setupObservers()
        trainingTestViewModel.loadTraining(args.trainingDate, args.isIndoor)
        trainingTestViewModel.loadTrainingTestItemAndCheckForDownload(args.trainingDate, args.isIndoor)
    }

    private fun setupView() {
        binding.fragmentTrainingPreviewRv.adapter = adapter
        binding.fragmentTrainingPreviewStartSessionBtn.setOnClickListener {
            findNavController().navigate(TrainingPreviewFragmentDirections.toTrainingTestDataConfirmFragment())
        }

        binding.fragmentTrainingPreviewDownloadBtn.setOnClickListener {
            trainingTestViewModel.onDownloadTableData(args.isIndoor)
        }

        binding.fragmentTrainingPreviewCloseBtn.setOnClickListener {
            // Finishes the whole host activity rather than only popping this fragment.
            requireActivity().finish()
        }
    }

    private fun setupObservers() {
        // Events are tied to the view lifecycle; any value not matched below, including null
        // content, falls into the empty else branch.
        trainingTestViewModel.useCasePreviewLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCaseEvent = event.contentIfNotHandled) {
                is TrainingViewModel.TrainingPreviewUseCase.OnItems -> adapter.submitList(useCaseEvent.items)
                is TrainingViewModel.TrainingPreviewUseCase.SetVisibilityDownloadButton -> {
                    // Both this case and OnGetTraining set the download button, so whichever event
                    // arrives last decides its visibility.
                    binding.fragmentTrainingPreviewDownloadBtn.visibility =
                        if (!useCaseEvent.isVisible) View.GONE else View.VISIBLE
                }
                is TrainingViewModel.TrainingPreviewUseCase.GoToDownloadPage -> {
                    findNavController().navigate(
                        TrainingPreviewFragmentDirections.toTrainingPreviewSendTrainingTableDataDialog(
                            listener = object : DialogFragmentListener {
                                // Calling super keeps whatever default handling the listener
                                // interface provides.
                                override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                    super.onDialogPositiveButton(dialog)
                                    // Navigates up from the dialog before telling the shared view
                                    // model that the email step finished.
                                    findNavController().navigateUp()
                                    trainingTestViewModel.emailSended()
                                }
                            },
                            actualDate = useCaseEvent.actualDate,
                            selectedDate = useCaseEvent.selectedDate,
                            isIndoor = useCaseEvent.isInDoor),
                    )
                }
                is TrainingViewModel.TrainingPreviewUseCase.ShowConfirmDialog -> {
                    findNavController().navigate(TrainingPreviewFragmentDirections.toAnalyticsTrainingDetailDataRecapSended3())
                }
                is TrainingViewModel.TrainingPreviewUseCase.OnGetTraining -> {
                    binding.fragmentTrainingPreviewDownloadBtn.visibility = if (!useCaseEvent.isTrainingDownloadable) View.GONE else View.VISIBLE
                }
                is TrainingViewModel.TrainingPreviewUseCase.OnGetWorkout -> {
                    // The start button is shown only when loading the workout succeeded.
                    binding.fragmentTrainingPreviewStartSessionBtn.visibility = if (!useCaseEvent.success) View.GONE else View.VISIBLE
                }
                else -> {}
            }
        }
    }
}
