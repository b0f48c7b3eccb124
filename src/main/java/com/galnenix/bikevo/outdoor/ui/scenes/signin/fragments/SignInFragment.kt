/*
 * Drives the sign-in form: it checks the email locally, hands the credentials to SignInViewModel
 * and reacts to the use-case LiveData the view model emits. Error styling is switched from two
 * paths, directly on a failed local check and through ShowError and HideError events. GoToMain and
 * GoToUserProfiling both register the user with the SDK and then replace the whole task with a new
 * screen. Text watchers on both fields notify the view model after every edit, and the binding
 * must exist before setupObserver runs, because the observer callbacks use it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signin.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSignInBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity
import com.galnenix.bikevo.outdoor.ui.scenes.signin.viewmodels.SignInViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.signup.activities.SignUpActivity
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.activities.UserProfilingActivity
import com.galnenix.bikevo.outdoor.utils.data.DataUtils

class SignInFragment : BaseFragment() {

    private lateinit var binding: FragmentSignInBinding
    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: SignInViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        // setupView and setupObserver both use binding, so they run only after inflation.
        setupView()
        setupObserver()
        return binding.root
    }

    private fun setupView() {
        binding.signInAccountLoginBtn.setOnClickListener {
            // Only the email is checked before calling the view model; the password is sent as
            // typed, even when empty.
            if (isValidForm()) viewModel.signIn(
                binding.signInAccountEmailEt.text.toString(),
                binding.signInAccountPasswordEt.text.toString()
            )
            else
                setStateError()
        }
        binding.signInAccountSignUpBtn.setOnClickListener { goToSignUp() }
        binding.signInAccountForgotPasswordBtn.setOnClickListener {
            findNavController().navigate(SignInFragmentDirections.toSignInForgotPasswordFragment())
        }
        loginEditsTextWatcher()
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so the
        // handlers never run against a destroyed binding.
        viewModel.useCaseSignInLiveData.observe(viewLifecycleOwner) { useCaseSignInLiveData ->
            when (useCaseSignInLiveData) {
                SignInViewModel.SignInUseCase.ShowError ->
                    setStateError()

                SignInViewModel.SignInUseCase.HideError ->
                    setHideStateError()

                SignInViewModel.SignInUseCase.GoToMain -> {
                    // Receives the host activity and runs before goToMain, which finishes that
                    // same activity.
                    viewModel.setUserNeoansuranceSDK(requireActivity())
                    goToMain()
                }

                SignInViewModel.SignInUseCase.GoToUserProfiling -> {
                    viewModel.setUserNeoansuranceSDK(requireActivity())
                    goToUserProfiling()
                }
            }
        }
    }

    /**
     * The form counts as valid whenever DataUtils.isValidEmail accepts the raw email text.
     */
    private fun isValidForm(): Boolean =
        DataUtils.isValidEmail(binding.signInAccountEmailEt.text)

    /**
     * Marks both fields, not just one, and shows the error text; setHideStateError undoes each of
     * these five changes.
     */
    private fun setStateError() {
        binding.signInAccountErrorTv.visibility = View.VISIBLE
        binding.signInAccountEmailTil.setBackgroundResource(R.drawable.background_bikevo_sign_in_error)
        binding.signInAccountPasswordTil.setBackgroundResource(R.drawable.background_bikevo_sign_in_error)
        binding.signInAccountEmailEt.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.edit_text_text_error_color
            )
        )
        binding.signInAccountPasswordEt.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.edit_text_text_error_color
            )
        )
    }

    private fun setHideStateError() {
        binding.signInAccountErrorTv.visibility = View.GONE
        binding.signInAccountEmailTil.setBackgroundResource(R.drawable.background_bikevo_sign_in_normal)
        binding.signInAccountPasswordTil.setBackgroundResource(R.drawable.background_bikevo_sign_in_normal)
        binding.signInAccountEmailEt.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_seventh_text
            )
        )
        binding.signInAccountPasswordEt.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_seventh_text
            )
        )
    }

    private fun goToMain() {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the existing task, so back from the main screen cannot
        // return to sign-in; finish() also closes the current activity explicitly.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    private fun goToUserProfiling() {
        val intent = Intent(activity, UserProfilingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Sign-up opens on top of the current task without finishing this one, so back returns to the
     * form.
     */
    private fun goToSignUp() {
        val intent = Intent(activity, SignUpActivity::class.java)
        startActivity(intent)
    }

    /**
     * Any edit to either field calls loginEditsTextWatcher on the view model, and whatever event
     * it then emits is applied by the observer in setupObserver.
     */
    private fun loginEditsTextWatcher() {
        binding.signInAccountEmailEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.loginEditsTextWatcher()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.signInAccountPasswordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.loginEditsTextWatcher()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
