/*
 * Feeds a RecyclerView with a mixed list of personal-data rows, choosing one of four view holder
 * kinds for each row. getItemViewType turns each item's personalDataItemType into its enum
 * ordinal. onCreateViewHolder turns that number back into the enum, inflates the matching binding
 * and attaches the matching listener. onBindViewHolder switches on the same item type to cast both
 * holder and item before binding. The list is read live on every call, so callers that change it
 * must notify the adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePersonalDataAccountItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePersonalDataBirthDateItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePersonalDataNationalityItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePersonalDataPersonalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PersonalDataItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PersonalDataTypes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata.PersonalDataAccountViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata.PersonalDataBirthDateViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata.PersonalDataNationalityViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata.PersonalDataPersonalViewHolder

/**
 * itemsList is public and mutable and is read directly by every override; each of the four
 * listeners goes only to the holder kind whose rows it serves, so callbacks from different row
 * kinds reach different handlers.
 */
class ProfilePersonalDataAdapter(
    val itemsList: MutableList<PersonalDataTypes>,
    private val personalDataPersonalListener: PersonalDataPersonalViewHolder.PersonalDataPersonalListener,
    private val personalDataBirthDateListener: PersonalDataBirthDateViewHolder.PersonalDataBirthDateListener,
    private val personalDataNationalityListener: PersonalDataNationalityViewHolder.PersonalDataNationalityListener,
    private val personalDataAccountLinstener: PersonalDataAccountViewHolder.PersonalDataAccountLinstener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is the ordinal produced by getItemViewType, so indexing values() restores the
        // same constant: an item whose type has ordinal 2 comes back here as values()[2].
        return when (PersonalDataItemType.values()[viewType]) {
            PersonalDataItemType.PERSONAL -> {
                PersonalDataPersonalViewHolder(LayoutProfilePersonalDataPersonalItemBinding.inflate(inflater, parent, false), personalDataPersonalListener)
            }
            PersonalDataItemType.BIRTH_DATE -> {
                PersonalDataBirthDateViewHolder(LayoutProfilePersonalDataBirthDateItemBinding.inflate(inflater, parent, false), personalDataBirthDateListener)
            }
            PersonalDataItemType.NATIONALITY -> {
                PersonalDataNationalityViewHolder(LayoutProfilePersonalDataNationalityItemBinding.inflate(inflater, parent, false), personalDataNationalityListener)
            }
            PersonalDataItemType.ACCOUNT -> {
                PersonalDataAccountViewHolder(LayoutProfilePersonalDataAccountItemBinding.inflate(inflater, parent, false), personalDataAccountLinstener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switching on the item's type rather than the holder works because the holder for this
        // position was created from that same type; an item whose subclass does not agree with its
        // personalDataItemType makes the cast throw ClassCastException.
        when (itemsList[position].personalDataItemType) {
            PersonalDataItemType.PERSONAL -> {
                (holder as PersonalDataPersonalViewHolder).bind(itemsList[position] as PersonalDataTypes.PersonalDataProfileUiItem)
            }
            PersonalDataItemType.BIRTH_DATE -> {
                (holder as PersonalDataBirthDateViewHolder).bind(itemsList[position] as PersonalDataTypes.PersonalDataBirthDateUiItem)
            }
            PersonalDataItemType.NATIONALITY -> {
                (holder as PersonalDataNationalityViewHolder).bind(itemsList[position] as PersonalDataTypes.PersonalDataNationalityUiItem)
            }
            PersonalDataItemType.ACCOUNT -> {
                (holder as PersonalDataAccountViewHolder).bind(itemsList[position] as PersonalDataTypes.PersonalDataAccountUiItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemsList[position].personalDataItemType.ordinal
    }
}
