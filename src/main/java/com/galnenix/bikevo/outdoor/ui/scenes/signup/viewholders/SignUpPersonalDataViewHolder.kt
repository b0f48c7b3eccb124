/*
 * Binds the personal-data row of the sign-up list: bind copies first name, last name and gender
 * from the item into the views and styles each name field by its error flag, while watchers and
 * check listeners set up once at construction report edits to SignUpPersonalDataListener. Because
 * those listeners exist before the first bind, a gender that bind writes into the buttons can
 * reach the listener again.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders

import androidx.core.content.ContextCompat
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpPersonalDataBinding
import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds.SignUpTypes

class SignUpPersonalDataViewHolder(
    val binding: LayoutSignUpPersonalDataBinding,
    private val listener: SignUpPersonalDataListener,
) :
    BaseSignUpViewHolder(binding.root) {
    init {
        setTextWatch()
        setGenderButton()
    }

    fun bind(item: SignUpTypes.PersonalDataUiItem) {
        binding.signUpPersonalDataFirstNameEt.setText(item.firstName)
        binding.signUpPersonalDataLastNameEt.setText(item.lastName)

        // Checking a button fires its change listener, so restoring FEMALE or MALE here calls
        // onGender with that value when the button's state actually changes; any other gender
        // leaves both buttons as they are.
        when (item.gender) {
            Gender.FEMALE -> {
                binding.signUpPersonalDataSegmentedFemaleBtn.isChecked =
                    true
                binding.signUpPersonalDataSegmentedMaleBtn.isChecked = false
            }
            Gender.MALE -> {
                binding.signUpPersonalDataSegmentedFemaleBtn.isChecked =
                    false
                binding.signUpPersonalDataSegmentedMaleBtn.isChecked =
                    true
            }
            else -> {
            }
        }

        setErrors(item)
    }

    private fun setTextWatch() {
        // The lambda passes the value it receives straight to the matching callback, one watcher
        // per name field.
        registerEditTextWatcher(binding.signUpPersonalDataFirstNameEt) {
            listener.onFirstName(it)
        }
        registerEditTextWatcher(binding.signUpPersonalDataLastNameEt) {
            listener.onLastName(it)
        }
    }

    private fun setGenderButton() {
        // Only a button turning checked reports a gender; a button turning unchecked calls
        // nothing.
        binding.signUpPersonalDataSegmentedMaleBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) listener.onGender(Gender.MALE)
        }
        binding.signUpPersonalDataSegmentedFemaleBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) listener.onGender(Gender.FEMALE)
        }
    }

    /**
     * Each name field is styled from its own flag, and both branches set background and text
     * color, so a recycled row loses an earlier error look once the flag clears.
     */
    private fun setErrors(item: SignUpTypes.PersonalDataUiItem) {
        if (item.firstNameError) {
            binding.signUpPersonalDataFirstNameTil.setBackgroundResource(R.drawable.background_bikevo_sign_in_error)
            binding.signUpPersonalDataFirstNameEt.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.edit_text_text_error_color
                )
            )
        } else {
            binding.signUpPersonalDataFirstNameTil.setBackgroundResource(R.drawable.background_bikevo_sign_in_normal)
            binding.signUpPersonalDataFirstNameEt.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_third_text
                )
            )
        }

        if (item.lastNameError) {
            binding.signUpPersonalDataLastNameTil.setBackgroundResource(R.drawable.background_bikevo_sign_in_error)
            binding.signUpPersonalDataLastNameEt.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.edit_text_text_error_color
                )
            )
        } else {
            binding.signUpPersonalDataLastNameTil.setBackgroundResource(R.drawable.background_bikevo_sign_in_normal)
            binding.signUpPersonalDataLastNameEt.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_third_text
                )
            )
        }
    }

    /**
     * Each callback carries a single field's new value: text from a watcher, or the gender of a
     * newly checked button.
     */
    interface SignUpPersonalDataListener {
        fun onFirstName(firstName: String)
        fun onLastName(lastName: String)
        fun onGender(gender: Gender)
    }
}
