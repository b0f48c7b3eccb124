/*
 * Shows a season training plan as a list: a header row followed by plan items, both supplied by a
 * view model shared across the hosting activity. Each resume shows a progress overlay and asks the
 * view model for the profile. Results come back as one-shot use-case events, which either fill the
 * list, show the empty state, navigate to another screen or dialog, restart the profiling
 * activity, or show an error toast. Every event or error hides the overlay again, so busy() and
 * ready() bracket each round trip to the view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanNotStartedTrainingPlanBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedSeasonPlanAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedPlanType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedSeasonPlanItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedViewModel

/**
 * Implements the season plan adapter's listener so row taps come straight back here.
 */
class TrainingPlanNotStartedSeasonPlanFragment :
    BaseFragment(),
    TrainingPlanNotStartedSeasonPlanAdapter.MSNStartedStartTrainingListener {

    /**
     * Assigned in onCreateView; busy(), ready() and the observers all read it, so calling any of
     * them before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTrainingPlanNotStartedTrainingPlanBinding
    /**
     * Scoped to the activity, so every fragment of the same activity that uses
     * activityViewModels() gets this same instance and its state.
     */
    internal val viewModelShared: TrainingPlanNotStartedViewModel by activityViewModels()
    private val headerAdapter by lazy { TrainingPlanNotStartedHeaderAdapter() }
    /**
     * Starts with an empty mutable list that updateAdapterItems later replaces in place; this
     * fragment is passed in as the click listener.
     */
    private val adapterContainer by lazy {
        TrainingPlanNotStartedSeasonPlanAdapter(
            ArrayList(),
            this@TrainingPlanNotStartedSeasonPlanFragment
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrainingPlanNotStartedTrainingPlanBinding.inflate(inflater, container, false)

        // Both steps come after inflate, because they use binding and viewLifecycleOwner, which
        // need the view to exist.
        setupView()
        setupObservers()

        binding.fragmentMSNStartedStartTrainingPlanBtn.setOnClickListener {
            viewModelShared.onSetSeasonClicked()
        }

        return binding.root
    }

    /**
     * The overlay shown here stays up until an error or use-case event reaches an observer and
     * calls ready().
     */
    override fun onResume() {
        super.onResume()
        busy()
        viewModelShared.getProfile()
    }

    override fun onClickItem(position: Int, type: TrainingPlanNotStartedPlanType) {
        viewModelShared.onClickItem(position, type)
    }

    private fun setupView() {
        // ConcatAdapter stacks the adapters in argument order, so the header row always sits above
        // the plan rows.
        binding.fragmentMSNStartedStartTrainingPlanRv.adapter =
            ConcatAdapter(headerAdapter, adapterContainer)

    }

    /**
     * Clears and refills the adapter's own list rather than assigning a new one;
     * notifyDataSetChanged then redraws every row.
     */
    private fun updateAdapterItems(items: List<TrainingPlanNotStartedSeasonPlanItemType>) {
        adapterContainer.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    private fun setupObservers() {
        // Hides the overlay on every emission, but opens the error dialog only when the event
        // still has unconsumed content.
        viewModelShared.onError().observe(viewLifecycleOwner) { event ->
            ready()
            event.contentIfNotHandled?.let { body ->
                showErrorResponseDialog(body)
            }
        }

        viewModelShared.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            ready()
            // A null content means the event was already consumed, so nothing below runs; the
            // overlay is hidden regardless.
            event.contentIfNotHandled?.let { event ->
                if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.ShowItems) {
                    // A null list and an empty list are treated alike: neither sets the header or
                    // touches the adapter, and both show the empty-state layout.
                    if (event.item.isNullOrEmpty().not()) {
                        // Sets the header to the plan card description string and redraws it
                        // before the plan rows are loaded.
                        headerAdapter.header =
                            TrainingPlanNotStartedHeaderUIItem(
                                R.string.piano_di_allenamento_msa_card_description
                            )
                        headerAdapter.notifyDataSetChanged()
                        updateAdapterItems(event.item)
                    } else {
                        binding.layoutSetSeasonGoalEmptyStateConstraintLayout.visibility = View.VISIBLE
                    }

                } else if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.GoToTrainingDateFragment) {
                    findNavController().navigate(
                        TrainingPlanNotStartedSeasonPlanFragmentDirections.toTrainingPlanNotStartedStartTrainingFragment()
                    )
                } else if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.GoToAvailabilityFragment) {
                    findNavController().navigate(
                        TrainingPlanNotStartedSeasonPlanFragmentDirections.toTrainingPlanNotStartedAvailabilityFragment()
                    )
                } else if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.GoToGoalFragment) {
                    findNavController().navigate(
                        TrainingPlanNotStartedSeasonPlanFragmentDirections.toTrainingPlanNotStartedGoalFragment()
                    )
                } else if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.GoToRPMFragment) {
                    findNavController().navigate(
                        TrainingPlanNotStartedSeasonPlanFragmentDirections.toTrainingPlanSetSeasonRPMFragment()
                    )
                } else if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.ShowSeasonDialog) {
                    // Opens the stop-season warning dialog and passes it an anonymous listener
                    // that reacts to its two buttons.
                    findNavController().navigate(
                        TrainingPlanNotStartedSeasonPlanFragmentDirections.toTrainingPlanWarningStopSeasonDialog(
                            object : DialogFragmentListener {
                                override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                    super.onDialogPositiveButton(dialog)
                                    // navigateUp pops the dialog first; the overlay then stays up
                                    // until the view model's cancel request produces an event.
                                    findNavController().navigateUp()
                                    busy()
                                    viewModelShared.onCancelSeason()
                                }

                                override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                                    super.onDialogNegativeButton(dialog)
                                    // The negative button only closes the dialog, so the season is
                                    // left unchanged.
                                    findNavController().navigateUp()
                                }
                            })
                    )
                } else if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.GoToEmptyFragment) {
                    // Shows the same empty-state layout as an empty ShowItems list.
                    binding.layoutSetSeasonGoalEmptyStateConstraintLayout.visibility = View.VISIBLE
                } else if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.SeasonDeleted) {
                    ready()
                    val intent =
                        Intent(
                            activity,
                            com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.activities.UserProfilingActivity::class.java
                        )
                    // CLEAR_TASK together with NEW_TASK discards the current task, so the
                    // profiling activity becomes its only screen and Back cannot return here.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else if (event is TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.UpdateSeasonError) {
                    ready()
                    // Shows the generic error text in a short toast; the list keeps its current
                    // rows.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.generic_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    /**
     * Internal rather than private, so code outside this class in the same module can also show
     * the overlay.
     */
    internal fun busy() {
        binding.progress.root.visibility = View.VISIBLE
    }

    private fun ready() {
        binding.progress.root.visibility = View.GONE
    }
}
