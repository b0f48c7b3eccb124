/*
 * Shows physical activity options in a RecyclerView with two row kinds: a checkable sport row and
 * an "other" row with a text field. getItemViewType maps each item's sealed subtype to a
 * constant's sealedOrdinal, onCreateViewHolder maps that number back through values() to inflate
 * the right layout, and onBindViewHolder casts the item to match the holder it received.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestylePhysicalActivityItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalActivityTypesOrdinal
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStylePhysicalActivityItems
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStylePhysicalActivityItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStylePhysicalActivityOtherItemViewHolder

/**
 * Both listeners are handed to the holders as they are, so all rows of one kind report to a single
 * shared instance.
 */
class ProfileLifeStylePhysicalActivityAdapter(
    val itemsList: MutableList<ProfileLifeStylePhysicalActivityItems>,
    private val onOtherFieldTextChanged: ProfileLifeStylePhysicalActivityOtherItemViewHolder.OnPhysicalActivityOtherItemTextChangedListener,
    private val onItemCheckedCahnged: ProfileLifeStylePhysicalActivityItemViewHolder.OnPhysicalActivityItemCheckedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)


        // The lookup reads viewType as a position in values(), so it works only while each
        // constant's sealedOrdinal equals its ordinal. Because this when is an expression without
        // else, it also requires SPORT_TYPE and OTHER_TYPE to be the only constants.
        return when (PhysicalActivityTypesOrdinal.values()[viewType]) {
            PhysicalActivityTypesOrdinal.SPORT_TYPE -> {
                val binding = LayoutProfileLifestylePhysicalActivityItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                ProfileLifeStylePhysicalActivityItemViewHolder(
                    binding,
                    onItemCheckedCahnged
                )
            }
            PhysicalActivityTypesOrdinal.OTHER_TYPE -> {
                val binding =
                    LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding.inflate(layoutInflater, parent, false)

                ProfileLifeStylePhysicalActivityOtherItemViewHolder(
                    binding,
                    onOtherFieldTextChanged
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileLifeStylePhysicalActivityItemViewHolder -> holder.bind(itemsList[position] as ProfileLifeStylePhysicalActivityItems.PhysicalActivityUiItem)
            is ProfileLifeStylePhysicalActivityOtherItemViewHolder -> holder.bind(itemsList[position] as ProfileLifeStylePhysicalActivityItems.PhysicalActivityOtherUiItem)
        }
    }

    override fun getItemCount() = itemsList.size

    /**
     * Anything that is not a PhysicalActivityUiItem goes to OTHER_TYPE, and its bind then casts it
     * to PhysicalActivityOtherUiItem, so a third subtype in the list would throw at bind time.
     */
    override fun getItemViewType(position: Int): Int =
        if (itemsList[position] is ProfileLifeStylePhysicalActivityItems.PhysicalActivityUiItem) {
            PhysicalActivityTypesOrdinal.SPORT_TYPE.sealedOrdinal
        } else {
            PhysicalActivityTypesOrdinal.OTHER_TYPE.sealedOrdinal
        }
}
