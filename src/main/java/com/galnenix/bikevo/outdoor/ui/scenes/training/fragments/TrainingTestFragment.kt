/*
 * Runs the workout screen from the activity-scoped TrainingViewModel: lifecycle callbacks are
 * passed on to it, and each Event on useCaseLiveData, taken once with getContentIfNotHandled,
 * becomes a navigation, a dialog or the end of the activity. Ending the workout shows a progress
 * overlay that stays until the view model reports the save with OnSaveWorkout. The two retry
 * dialogs share one builder and differ only in what trying again does.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingTestBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training.TrainingTestViewPagerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

/**
 * The live workout: its slides (the current step, the timer and the sensors' values) and what the
 * workout asks for while it runs: the start countdown, the countdown before a skipped step, the
 * failed-step dialog, the recap once the ride is saved. Back pauses the workout; the close button
 * ends it and saves what was ridden.
 */
class TrainingTestFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before setupView runs; since it is lateinit, touching it earlier
     * throws.
     */
    private lateinit var binding: FragmentTrainingTestBinding

    /**
     * Activity-scoped, so the workout's state survives this fragment's view being rebuilt.
     */
    private val trainingTestViewModel: TrainingViewModel by activityViewModels()

    /**
     * The workout starts once per fragment: a view rebuilt on the way back from another screen
     * goes on with the same workout.
     */
    private var started = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrainingTestBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    /**
     * The observer goes on before reset and onLoad. Bound to viewLifecycleOwner, it goes away with
     * the view and is attached again with the next one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()
        // Keeps a return from a dialog or the sensors page from calling reset and onLoad again.
        if (!started) {
            started = true
            trainingTestViewModel.reset()
            trainingTestViewModel.onLoad()
        }
    }

    /**
     * Started on every resume and stopped on every pause, so discovery runs only while the
     * fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        trainingTestViewModel.startDiscovery()
    }

    override fun onPause() {
        super.onPause()
        trainingTestViewModel.stopDiscovery()
    }

    /**
     * Tied to the fragment, not its view, so the view model's onDestroy runs only when the
     * fragment itself goes, not when another destination replaces the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        trainingTestViewModel.onDestroy()
    }

    private fun setupView() {
        // A null trainingTest or name leaves the title empty.
        binding.trainingTestToolbarTv.text = trainingTestViewModel.trainingTest?.name
        binding.trainingTestVP.adapter = TrainingTestViewPagerAdapter(this)
        TabLayoutMediator(binding.trainingTestTL, binding.trainingTestVP) { _, _ -> }.attach()
        // The overlay appears at once and is hidden only when OnSaveWorkout arrives. The workout
        // is paused before it is ended.
        binding.trainingTestCloseBtn.setOnClickListener {
            binding.progress.root.visibility = View.VISIBLE
            trainingTestViewModel.setPause()
            trainingTestViewModel.onWorkoutTerminated()
        }
        // Always enabled, so back never pops this fragment; every press goes to onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                trainingTestViewModel.onBackPressed()
            }
        })
    }

    private fun setupObserver() {
        // An event already handled gives null and falls to else, so a rebuilt view that receives
        // the latest event again repeats nothing.
        trainingTestViewModel.useCaseLiveData.observe(viewLifecycleOwner) { event: Event<TrainingViewModel.TrainingUseCase> ->
            when (val useCase = event.getContentIfNotHandled()) {
                is TrainingViewModel.TrainingUseCase.ShowCountDownPopup -> showStartCountDown()
                is TrainingViewModel.TrainingUseCase.ShowSkipStepCountDownPopup -> showNextStepCountDown(useCase.description)
                is TrainingViewModel.TrainingUseCase.OnSaveWorkout -> {
                    // The save has been reported either way, so the overlay raised by the close
                    // button or a retry comes down first.
                    binding.progress.root.visibility = View.GONE
                    if (useCase.validate) {
                        findNavController().navigate(TrainingTestFragmentDirections.toTrainingTestCompletedFragment())
                    } else {
                        // A failed save is not shown here; the fragment only hands it to the view
                        // model, which decides what follows.
                        trainingTestViewModel.showErrorSaveWorkout()
                    }
                }
                is TrainingViewModel.TrainingUseCase.OnCheckResult ->
                    findNavController().navigate(TrainingTestFragmentDirections.toTrainingTestFailedDialog())
                is TrainingViewModel.TrainingUseCase.ShowDialogSaveWorkout ->
                    showRetryDialog(useCase.title, useCase.message, useCase.tryAgainBtn, useCase.cancelBtn) {
                        // Trying again raises the overlay and ends the workout again, like the
                        // close button but without another setPause.
                        binding.progress.root.visibility = View.VISIBLE
                        trainingTestViewModel.onWorkoutTerminated()
                    }
                is TrainingViewModel.TrainingUseCase.ShowDialogCheckResult ->
                    showRetryDialog(useCase.title, useCase.message, useCase.tryAgainBtn, useCase.cancelBtn) {
                        // After a failed check, trying again asks for the next step instead of
                        // ending anything.
                        trainingTestViewModel.getNextStep()
                    }
                is TrainingViewModel.TrainingUseCase.ShowSensorsPage ->
                    findNavController().navigate(TrainingTestFragmentDirections.toWebViewSensorsLinkFragment2())
                is TrainingViewModel.TrainingUseCase.CloseActivity -> requireActivity().finish()
                else -> Unit
            }
        }
    }

    /**
     * navigateUp pops the countdown dialog before getFirstStep, so the first step starts with this
     * fragment back on top.
     */
    private fun showStartCountDown() {
        findNavController().navigate(
            TrainingTestFragmentDirections.toTrainingCountDownDialog(object : DialogFragmentListener {
                override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                    super.onDialogCloseButton(dialog)
                    findNavController().navigateUp()
                    trainingTestViewModel.getFirstStep()
                }
            })
        )
    }

    /**
     * Like the start countdown, plus the description for the dialog; closing it asks for the next
     * step.
     */
    private fun showNextStepCountDown(description: String) {
        findNavController().navigate(
            TrainingTestFragmentDirections.toTrainingNextStepCountDownDialog(object : DialogFragmentListener {
                override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                    super.onDialogCloseButton(dialog)
                    findNavController().navigateUp()
                    trainingTestViewModel.getNextStep()
                }
            }, description)
        )
    }

    /**
     * title, message and both labels are string resource ids. The dialog is not cancelable, so one
     * button must be pressed: the positive one runs onTryAgain, the negative one finishes the
     * activity.
     */
    private fun showRetryDialog(title: Int, message: Int, tryAgain: Int, cancel: Int, onTryAgain: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(tryAgain) { _, _ -> onTryAgain() }
            .setNegativeButton(cancel) { _, _ -> requireActivity().finish() }
            .show()
    }
}
