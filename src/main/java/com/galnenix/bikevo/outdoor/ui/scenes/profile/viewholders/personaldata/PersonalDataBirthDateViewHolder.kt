/*
 * Shows the birth date on a button, formatted by DateUtils with the YEAR format type, and turns a
 * tap into a request to pick a date. The holder does not report a date itself, and the button text
 * changes only when bind runs again.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePersonalDataBirthDateItemBinding
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PersonalDataTypes
import com.galnenix.bikevo.outdoor.utils.date.DateUtils

class PersonalDataBirthDateViewHolder(
        val binding: LayoutProfilePersonalDataBirthDateItemBinding,
        private val profileDateChangeListener: PersonalDataBirthDateListener
) : RecyclerView.ViewHolder(binding.root) {

    private var itemRef: PersonalDataTypes.PersonalDataBirthDateUiItem? = null

    init {
        setTextWatchers()
    }

    fun bind(item: PersonalDataTypes.PersonalDataBirthDateUiItem) {
        // Kept from the latest bind; nothing in this holder reads it back.
        itemRef = item
        binding.profileBirthDateBtn.text = DateUtils.getDateFormatted(
                item.birthDate,
                DateFormatType.YEAR
        )
    }

    private fun setTextWatchers() {
        // The click carries no item data, so the listener learns only that a date tap happened,
        // not which date is shown.
        binding.profileBirthDateBtn.setOnClickListener {
            profileDateChangeListener.onDateClicked()
        }
    }

    interface PersonalDataBirthDateListener {
        fun onDateClicked()
    }
}
