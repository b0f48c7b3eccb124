/*
 * Drives the critical-power test screen from the activity-scoped RatingTestViewModel: each
 * lifecycle callback is passed on to it, and each Event on its useCaseLiveData becomes a
 * navigation or a dialog. The pause flag is read from UpdateUi events with peekContent, and every
 * other case is taken once with getContentIfNotHandled. That way a view rebuilt after a dialog or
 * another page sees the pause state again but repeats no navigation. Each countdown dialog gets a
 * listener that pops the dialog and only then asks the view model for the first or next step.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.criticaltest.CriticalPowerTestViewPagerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestViewModel

/**
 * The live critical-power test: its slides (the phase, its countdown, the sensors) and the test's
 * course: the start countdown, the countdown before a skipped phase, the end once the test is
 * saved, the failed test when a phase's result isn't accepted. Back pauses the test; back again
 * while it is paused interrupts it.
 */
class CriticalPowerTestFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before setupView runs; since it is lateinit, any access before that
     * throws.
     */
    private lateinit var binding: FragmentCriticalPowerTestBinding

    /**
     * Scoped to the activity, so the same instance and the test's state survive this fragment's
     * view being rebuilt.
     */
    private val ratingTestViewModel: RatingTestViewModel by activityViewModels()

    /** The test starts once per fragment; a view rebuilt on the way back goes on with it. */
    private var started = false

    /**
     * Mirrors isInPause of the latest UpdateUi event. It starts false, so the first back press
     * goes to onBackPressed rather than interrupting the test.
     */
    private var isInPause = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCriticalPowerTestBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    /**
     * The observer is attached before reset and onLoad. It is bound to viewLifecycleOwner, so it
     * goes away with the view and a new one is attached each time the view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()
        // Without this guard, coming back from a dialog or the sensors page would rebuild the view
        // and call reset and onLoad again.
        if (!started) {
            started = true
            ratingTestViewModel.reset()
            ratingTestViewModel.onLoad()
        }
    }

    /**
     * Paired with onPauseFragment below, so the view model hears each time the fragment enters and
     * leaves the resumed state.
     */
    override fun onResume() {
        super.onResume()
        ratingTestViewModel.onResumeFragment()
    }

    override fun onPause() {
        super.onPause()
        ratingTestViewModel.onPauseFragment()
    }

    private fun setupView() {
        binding.criticalPowerTestVP.adapter = CriticalPowerTestViewPagerAdapter(this)
        // The configuration lambda sets nothing, so the tabs get no text or icon and only mark
        // which page is shown.
        TabLayoutMediator(binding.criticalPowerTestTL, binding.criticalPowerTestVP) { _, _ -> }.attach()
        // Enabled from the start and bound to the view's lifecycle, so while this view exists back
        // never pops the fragment; every press comes through this callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A press while paused tears the view model down first and then opens the
                // interrupted screen. A press while running is passed to onBackPressed.
                if (isInPause) {
                    ratingTestViewModel.onDestroy()
                    findNavController().navigate(CriticalPowerTestFragmentDirections.toCriticalPowerTestInterruptedFragment())
                } else {
                    ratingTestViewModel.onBackPressed()
                }
            }
        })
    }

    private fun setupObserver() {
        // peekContent leaves the event unhandled, so UpdateUi refreshes isInPause every time it is
        // delivered, including redelivery to a rebuilt view. The when below then uses
        // getContentIfNotHandled, which returns the content only the first time.
        ratingTestViewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.peekContent()) {
                is RatingTestViewModel.CriticalPowerTestUseCase.UpdateUi -> isInPause = useCase.isInPause
                else -> Unit
            }
            // An event already handled yields null here and falls to else, as UpdateUi does, so
            // dialogs and navigations fire once per event.
            when (val useCase = event.getContentIfNotHandled()) {
                is RatingTestViewModel.CriticalPowerTestUseCase.ShowCountDownPopup -> showStartCountDown()
                is RatingTestViewModel.CriticalPowerTestUseCase.ShowSkipStepCountDownPopup -> showNextStepCountDown(useCase.description)
                is RatingTestViewModel.CriticalPowerTestUseCase.OnCompletion -> {
                    // A validated completion opens the completed screen with the test id (0 when
                    // it is null) and the cycle id; otherwise the user can send the results again.
                    if (useCase.validate) {
                        findNavController().navigate(
                            CriticalPowerTestFragmentDirections.toCriticalPowerTestCompletedFragment(useCase.testId ?: 0, useCase.idCycle)
                        )
                    } else {
                        showSendAgainDialog()
                    }
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.OnFailed -> findNavController().navigate(
                    CriticalPowerTestFragmentDirections.toCriticalPowerTestFailedFragment(useCase.idCycle, useCase.message)
                )
                is RatingTestViewModel.CriticalPowerTestUseCase.ShowSensorsPage ->
                    findNavController().navigate(CriticalPowerTestFragmentDirections.toWebViewSensorsLinkFragment())
                else -> Unit
            }
        }
    }

    /**
     * The listener runs on the dialog's close button: navigateUp pops the dialog first, so
     * getFirstStep is called with this fragment back on top.
     */
    private fun showStartCountDown() {
        findNavController().navigate(
            CriticalPowerTestFragmentDirections.toCriticalPowerCountDownDialog(object : DialogFragmentListener {
                override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                    super.onDialogCloseButton(dialog)
                    findNavController().navigateUp()
                    ratingTestViewModel.getFirstStep()
                }
            })
        )
    }

    /**
     * Same as the start countdown, but the dialog also receives the description, and closing it
     * asks for the next step.
     */
    private fun showNextStepCountDown(description: String) {
        findNavController().navigate(
            CriticalPowerTestFragmentDirections.toCriticalPowerNextStepCountDownDialog(object : DialogFragmentListener {
                override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                    super.onDialogCloseButton(dialog)
                    findNavController().navigateUp()
                    ratingTestViewModel.getNextStep()
                }
            }, description)
        )
    }

    /** A test that could not be saved can be sent again, or left. */
    private fun showSendAgainDialog() {
        // Not cancelable, so the dialog stays until a button is pressed. The positive button calls
        // sendResultsAgain; the negative one finishes the whole activity, not just this screen.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.generic_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.location_check_modal_confirm) { _, _ -> ratingTestViewModel.sendResultsAgain() }
            .setNegativeButton(R.string.location_check_modal_cancel) { _, _ -> requireActivity().finish() }
            .show()
    }
}
