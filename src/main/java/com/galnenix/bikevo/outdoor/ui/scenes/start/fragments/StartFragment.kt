/*
 * Startup screen that decides where the user goes next and then closes its host activity.
 * onCreateView inflates the layout, starts observing the view model and forwards any deep-link
 * token; onViewCreated then asks the view model to begin its start check. Once started, the
 * fragment listens to the start animation, and the end of the animation is reported back to the
 * view model. Each navigation result launches Main, OnBoarding or UserProfiling and finishes the
 * activity. An error result instead shows a dialog whose buttons either retry the whole check or
 * quit.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.start.fragments

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentStartBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.activities.OnBoardingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.start.viewmodels.StartViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.activities.UserProfilingActivity

/**
 * [Fragment] used to check the User's status before letting him use the application
 */
class StartFragment : BaseFragment(), Animator.AnimatorListener {

    /**
     * Set in onCreateView; onStart and the dialog's retry button read it, so they rely on the view
     * already being inflated.
     */
    private lateinit var binding: FragmentStartBinding

    private val viewModel: StartViewModel by viewModels()

    /**
     * Name of the query parameter read from the launching intent's data URI.
     */
    private val TOKEN = "token"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartBinding.inflate(inflater, container, false)

        setupView()
        setupObserver()

        // Runs before onViewCreated, so a token reaches the view model before onStartApp is
        // called.
        checkDeepLink()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onStartApp()
    }

    override fun onStart() {
        super.onStart()

        // Registering the fragment here is what lets onAnimationEnd reach the view model.
        binding.startAnimationView.addAnimatorListener(this)
    }

    private fun setupView() {

    }

    private fun setupObserver() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { useCaseSealed ->
            when (useCaseSealed) {
                // GoToMain and GoToOnBoarding call setUserNeoansuranceSDK with the activity before
                // navigating; GoToUserProfiling skips that call.
                StartViewModel.StartUseCaseSealed.GoToMain -> {
                    viewModel.setUserNeoansuranceSDK(requireActivity())

                    goToMain()
                    // Finishing the host activity keeps this start screen out of the back stack,
                    // so pressing back in the target does not return here.
                    requireActivity().finish()
                }
                StartViewModel.StartUseCaseSealed.GoToOnBoarding -> {
                    viewModel.setUserNeoansuranceSDK(requireActivity())

                    goToOnBoarding()
                    requireActivity().finish()
                }
                StartViewModel.StartUseCaseSealed.GoToUserProfiling -> {

                    goToUserProfiling()
                    requireActivity().finish()
                }
                is StartViewModel.StartUseCaseSealed.ShowDialog -> {
                    // Unlike the navigation cases, this keeps the activity open and waits for the
                    // user's choice.
                    showDialogErrorSaveWorkout(useCaseSealed.title, useCaseSealed.message, useCaseSealed.tryAgainBtn, useCaseSealed.cancelBtn)
                }
            }
        }
    }

    private fun checkDeepLink() {
        // If the intent, its data URI or the parameter is missing, the value falls back to an
        // empty string.
        var param = requireActivity().intent?.data?.getQueryParameter(TOKEN) ?: ""

        if (param.isNotEmpty()) {
            viewModel.onClickDeepLink(param)
        }
    }

    private fun goToMain() {
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
    }

    private fun goToOnBoarding() {
        val intent = Intent(activity, OnBoardingActivity::class.java)
        startActivity(intent)
    }

    private fun goToUserProfiling() {
        val intent = Intent(activity, UserProfilingActivity::class.java)
        startActivity(intent)
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Only signals the view model; the next screen is chosen there and comes back through
        // useCaseLiveData.
        viewModel.onAnimationFinish()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    /**
     * All four arguments are string resource IDs taken from the ShowDialog case.
     */
    private fun showDialogErrorSaveWorkout(
        titleResId: Int,
        messageResId: Int,
        positiveButtonTextResId: Int,
        negativeButtonTextResId: Int
    ) {
        // With setCancelable(false), back or an outside tap cannot close the dialog, so one of the
        // two buttons must be chosen.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId) { dialog, which ->
                binding.startAnimationView.playAnimation()
                // Retry replays the animation and reruns the start check, so a fresh result comes
                // back through the observer.
                viewModel.onStartApp()
            }
            .setNegativeButton(negativeButtonTextResId) { dialog, which ->
                requireActivity().finish()
            }
            .setCancelable(false)
            .show()
    }
}
