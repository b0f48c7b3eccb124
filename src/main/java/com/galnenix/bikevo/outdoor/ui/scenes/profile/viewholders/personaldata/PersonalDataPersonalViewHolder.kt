/*
 * Shows first name, last name and gender of the profile and reports edits of each back to one
 * listener. bind writes the item into the views and sets both name error flags, while the two text
 * watchers and the gender check listener are attached once in init.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata

import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePersonalDataPersonalItemBinding
import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PersonalDataTypes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.BasePersonalDataViewHolder

class PersonalDataPersonalViewHolder(
        val binding: LayoutProfilePersonalDataPersonalItemBinding,
        private val personalDataListener: PersonalDataPersonalListener
) : BasePersonalDataViewHolder(binding.root) {

    init {
        setTextWatchers()
    }

    fun bind(itemProfile: PersonalDataTypes.PersonalDataProfileUiItem) {
        binding.profilePersonalDataFirstNameEt.setText(itemProfile.firstName)
        binding.profilePersonalDataLastNameEt.setText(itemProfile.lastName)

        // Every value other than MALE checks the female button.
        if (itemProfile.gender == Gender.MALE) {
            binding.profilePersonalDataSegmentedMaleBtn.isChecked = true
        } else {
            binding.profilePersonalDataSegmentedFemaleBtn.isChecked = true
        }

        binding.profilePersonalDataFirstNameTil.isErrorEnabled = itemProfile.firstNameError
        binding.profilePersonalDataLastNameTil.isErrorEnabled = itemProfile.lastNameError
    }

    private fun setTextWatchers() {
        registerEditTextWatcher(binding.profilePersonalDataFirstNameEt) {
            personalDataListener.onFirstNameChanged(it)
        }
        registerEditTextWatcher(binding.profilePersonalDataLastNameEt) {
            personalDataListener.onLastNameChanged(it)
        }
        // Only the male button has a listener: checking it reports MALE and unchecking it reports
        // FEMALE, so a switch to female is seen only as the male button losing its check.
        binding.profilePersonalDataSegmentedMaleBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                personalDataListener.onGenderChanged(Gender.MALE)
            } else {
                personalDataListener.onGenderChanged(Gender.FEMALE)
            }
        }
    }

    interface PersonalDataPersonalListener {
        fun onFirstNameChanged(text: String)
        fun onLastNameChanged(text: String)
        fun onGenderChanged(gender: Gender)
    }
}
