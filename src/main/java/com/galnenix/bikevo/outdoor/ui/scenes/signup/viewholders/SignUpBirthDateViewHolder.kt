/*
 * Shows the birth-date step as a button that asks the listener to open a date picker, and reflects
 * an item's chosen date and error flag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpBirthdateBinding
import com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds.SignUpTypes

class SignUpBirthDateViewHolder(
    val binding: LayoutSignUpBirthdateBinding,
    private val listener: SignUpBirthDateListener
) : BaseSignUpViewHolder(binding.root) {

    init {
        setEditText()
    }

    fun bind(item: SignUpTypes.BirthDateUiItem) {
        binding.run {
            // With a null or empty date the button text is not touched, so whatever label the
            // button already shows stays in place.
            if (!item.birthDate.isNullOrEmpty()) {
                item.birthDate?.let { signUpBirthDateBtn.text = it }
            }
            setErrors(item)
        }
    }

    private fun setEditText() {
        binding.signUpBirthDateBtn.setOnClickListener {
            listener.showBirthDatePicker()
        }
    }

    private fun setErrors(item: SignUpTypes.BirthDateUiItem) {
        // The stroke colour is the only error indication: color_second_border when birthDateError
        // is set, otherwise color_first_border.
        val color = if (item.birthDateError) R.color.color_second_border
        else R.color.color_first_border
        binding.signUpBirthDateBtn.setStrokeColorResource(color)
    }

    interface SignUpBirthDateListener {
        fun showBirthDatePicker()
    }
}
