/*
 * Shows the confirmation screen after sign-up and offers one button that opens the sign-in screen.
 * The binding is inflated and wired in onCreateView, before onViewCreated runs, and onViewCreated
 * only calls through to the base.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galnenix.bikevo.outdoor.databinding.FragmentSignUpCheckYourMailBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.signin.activities.SignInActivity

class SignUpCheckYourMailFragment: BaseFragment() {

    private lateinit var binding: FragmentSignUpCheckYourMailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // setupView reads the late-initialized binding, so it must run after the assignment; the
        // also block keeps that order.
        FragmentSignUpCheckYourMailBinding.inflate(inflater, container, false).also { binding = it ; setupView() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupView() {

        binding.signUpCheckYourMailLoginButton.setOnClickListener {
            goToSignIn()
        }
    }

    private fun goToSignIn() {
        startActivity(Intent(activity, SignInActivity::class.java))
    }
}
