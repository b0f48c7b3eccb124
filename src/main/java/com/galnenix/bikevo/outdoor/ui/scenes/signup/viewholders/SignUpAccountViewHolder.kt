/*
 * Shows the account step of sign-up: email, password and confirmation fields. Watchers attached
 * once at construction forward each edit to SignUpAccountListener, while bind pushes an
 * AccountUiItem's text and error flags back into the views. Because the watchers are already in
 * place, the setText calls in bind also reach the listener with the item's own values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders

import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpAccountBinding
import com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds.SignUpTypes

class SignUpAccountViewHolder(
    val binding: LayoutSignUpAccountBinding,
    private val listener: SignUpAccountListener
) : BaseSignUpViewHolder(binding.root) {

    /**
     * Registering in init rather than in bind means a recycled holder keeps exactly one watcher
     * per field.
     */
    init {
        setTextWatch()
    }

    fun bind(item: SignUpTypes.AccountUiItem) {
        binding.run {
            signUpAccountEmailEt.setText(item.email)
            signUpAccountPasswordEt.setText(item.password)
            signUpAccountConfirmPasswordEt.setText(item.confirmpassword)

            setErrors(item)
        }
    }

    private fun setTextWatch() {
        registerEditTextWatcher(binding.signUpAccountEmailEt) { listener.onEmail(it) }
        registerEditTextWatcher(binding.signUpAccountPasswordEt) { listener.onPassword(it) }
        registerEditTextWatcher(binding.signUpAccountConfirmPasswordEt) { listener.onConfirmPassword(it) }
    }

    /**
     * Every field is put into either error or normal mode on each bind, never left alone, so a
     * recycled holder cannot keep a previous item's error styling.
     */
    private fun setErrors(item: SignUpTypes.AccountUiItem) {
        binding.run {

            if (item.emailError) setViewInErrorMode(
                signUpAccountEmailTil,
                signUpAccountEmailEt
            )
            else setViewInNormalMode(signUpAccountEmailTil, signUpAccountEmailEt)

            if (item.passwordError) setViewInErrorMode(
                signUpAccountPasswordTil,
                signUpAccountPasswordEt
            )
            else setViewInNormalMode(signUpAccountPasswordTil, signUpAccountPasswordEt)

            // Only the confirm-password field also has a separate text view, shown just while its
            // error flag is set; GONE removes it from the layout.
            signUpAccountConfirmPasswordTv.visibility = if (item.confirmPasswordError) View.VISIBLE else View.GONE
            if (item.confirmPasswordError) setViewInErrorMode(
                signUpAccountConfirmPasswordTil,
                signUpAccountConfirmPasswordEt
            )
            else setViewInNormalMode(signUpAccountConfirmPasswordTil, signUpAccountConfirmPasswordEt)
        }
    }

    /**
     * Error styling swaps the layout's background drawable and the text colour;
     * setViewInNormalMode restores the other pair.
     */
    fun setViewInErrorMode(tIL: TextInputLayout, tIET: TextInputEditText) {
        tIL.setBackgroundResource(R.drawable.background_bikevo_sign_in_error)
        tIET.setTextColor(ContextCompat.getColor(itemView.context, R.color.edit_text_text_error_color))
    }

    fun setViewInNormalMode(tIL: TextInputLayout, tIET: TextInputEditText) {
        tIL.setBackgroundResource(R.drawable.background_bikevo_sign_in_normal)
        tIET.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_third_text))
    }

    interface SignUpAccountListener {
        fun onEmail(email: String)
        fun onPassword(password: String)
        fun onConfirmPassword(confirmPassword: String)
    }
}
