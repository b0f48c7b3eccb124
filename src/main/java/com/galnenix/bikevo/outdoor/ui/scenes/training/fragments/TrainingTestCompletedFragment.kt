/*
 * Shows the results page after a training test and fills a RecyclerView from items that the shared
 * TrainingViewModel produces. onCreateView inflates the view and attaches the adapter.
 * onViewCreated then subscribes to the view model's use-case events and asks for the
 * completed-page items, which arrive as a GetCompletedPageUiItems case and replace the adapter's
 * list. Adapter callbacks drive navigation: save opens a format dialog whose positive button leads
 * to a recap screen, repeat opens the training preview, and back closes the activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingTestCompletedBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training.TrainingCompletedAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel

class TrainingTestCompletedFragment : BaseFragment(), TrainingCompletedAdapter.TrainingCompletedAdapterListener {

    private lateinit var binding: FragmentTrainingTestCompletedBinding

    /**
     * Scoped to the activity, so this fragment shares state and events with the other fragments of
     * the same activity.
     */
    private val trainingTestViewModel : TrainingViewModel by activityViewModels()

    /**
     * Created on first access in setupView and kept for the fragment's lifetime, so its list
     * outlives a view recreation until the next event replaces it.
     */
    val adapter by lazy { TrainingCompletedAdapter(mutableListOf(), this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrainingTestCompletedBinding.inflate(layoutInflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the request, so the event that answers it reaches this
        // screen.
        setupObserver()
        trainingTestViewModel.getItemsForCompletePage()
    }

    private fun setupView() {
      binding.fragmentTrainingTestCompletedRv.adapter = adapter
    }

    private fun setupObserver() {
        trainingTestViewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            // peek so the content stays available to other observers
            when (val useCase = event.peekContent()){
                is TrainingViewModel.TrainingUseCase.GetCompletedPageUiItems -> {
                    // Clears and refills the list the adapter already holds, then redraws every
                    // row, because the whole content is replaced.
                    adapter.items.clear()
                    adapter.items.addAll(useCase.items)
                    adapter.notifyDataSetChanged()
                }
                else -> Unit
            }
        }
    }

    override fun onClickSave(trainingId: String, platform: String) {
        findNavController().navigate(
            TrainingTestCompletedFragmentDirections.toTestRecapFomatDialog(
                object : DialogFragmentListener{
                    override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                        super.onDialogPositiveButton(dialog)
                        // Pops the top destination, the dialog, before moving on to the recap
                        // screen.
                        findNavController().navigateUp()
                        findNavController().navigate(
                            TrainingTestCompletedFragmentDirections.toAnalyticsTrainingDetailDataRecapSended3())
                    }
                },
                trainingId, platform
            )
        )
    }

    override fun onClickBack() {
        // Finishes the whole activity rather than popping back inside the navigation graph.
        requireActivity().finish()
    }

    override fun onClickRepeatTraining(trainingDate: String, isIndoor: Boolean) {
        findNavController().navigate(
            TrainingTestCompletedFragmentDirections.toPreviewTrainingFragment(trainingDate, isIndoor)
        )
    }


}
