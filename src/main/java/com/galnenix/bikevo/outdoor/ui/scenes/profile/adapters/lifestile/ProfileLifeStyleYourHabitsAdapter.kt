/*
 * Renders a list of habit items as either text-field rows or chip-list rows. getItemViewType maps
 * each sealed item to its enum's sealedOrdinal. onCreateViewHolder uses that number as an index
 * into ProfileLifeStyleYourHabitsTypesOrdinal.values() to pick the binding and holder, and
 * onBindViewHolder casts the item back to the subtype the holder needs. Text edits go to the
 * optional text listener and chip selections to the chip listener, and each is handed to every
 * holder of its kind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleYourHabitsTextFieldsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleYourHabitsTypesOrdinal
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleYourHabitsTypesOrdinal.CHIP_LIST_ITEM_TYPE
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleYourHabitsTypesOrdinal.TEXT_FIELD_TYPE
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleYourHabitsItems
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStyleYourHabitsChipListItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStyleYourHabitsChipListItemViewHolder.OnProfileLifeStyleYourHabitsChipListItemOnChecked
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStyleYourHabitsTextFieldViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStyleYourHabitsTextFieldViewHolder.YourHabitsTextFieldTextChangedListener

/**
 * Adapter class to manage text field view holder and chip view holder.
 *
 * @param itemsList                     the list to show.
 * @param onTextFieldChanged            the text watcher [YourHabitsTextFieldTextChangedListener]
 * @param onChipSelected                the chip listener [OnProfileLifeStyleYourHabitsChipListItemOnChecked]
 */
internal class ProfileLifeStyleYourHabitsAdapter(
    val itemsList: MutableList<ProfileLifeStyleYourHabitsItems>,
    private val onTextFieldChanged: YourHabitsTextFieldTextChangedListener?,
    private val onChipSelected: OnProfileLifeStyleYourHabitsChipListItemOnChecked
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from sealedOrdinal, not ordinal, so each entry's sealedOrdinal must equal
        // its own position in values(). For example, if TEXT_FIELD_TYPE had sealedOrdinal 1 while
        // sitting at position 0, text items would get chip-list holders and fail the cast in
        // onBindViewHolder.
        return when(ProfileLifeStyleYourHabitsTypesOrdinal.values()[viewType]) {
            TEXT_FIELD_TYPE -> {
                val binding = LayoutProfileLifestyleYourHabitsTextFieldsItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // onTextFieldChanged may be null and is passed on as it is, so the holder must
                // cope with having no text listener.
                ProfileLifeStyleYourHabitsTextFieldViewHolder(
                    binding,
                    onTextFieldChanged
                )
            }
            CHIP_LIST_ITEM_TYPE -> {
                val binding =
                    LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                // Every chip-list holder shares the same onChipSelected instance, so selections
                // from all rows reach one callback.
                ProfileLifeStyleYourHabitsChipListItemViewHolder(
                    binding,
                    onChipSelected
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ProfileLifeStyleYourHabitsTextFieldViewHolder -> {
                // The cast holds only while the list matches what getItemViewType saw for this
                // position. A list changed without a notify call can pair this holder with the
                // other subtype and throw ClassCastException.
                holder.bind(itemsList[position] as ProfileLifeStyleYourHabitsItems.YourHabitsTextFieldUiItem)
            }
            is ProfileLifeStyleYourHabitsChipListItemViewHolder -> {
                // The chip-list holder only accepts the diets subtype, which is the single
                // chip-list item kind getItemViewType maps to CHIP_LIST_ITEM_TYPE.
                holder.bind(itemsList[position] as ProfileLifeStyleYourHabitsItems.YourHabitsChipListItemDietsUiItem)
            }
        }
    }

    /**
     * Gets the sealed ordinal of the element according to its view holder.
     */
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every subtype of
        // ProfileLifeStyleYourHabitsItems. A new subtype needs a branch here and matching branches
        // in onCreateViewHolder and onBindViewHolder.
        return when(itemsList[position]) {
            is ProfileLifeStyleYourHabitsItems.YourHabitsTextFieldUiItem -> TEXT_FIELD_TYPE.sealedOrdinal
            is ProfileLifeStyleYourHabitsItems.YourHabitsChipListItemDietsUiItem -> CHIP_LIST_ITEM_TYPE.sealedOrdinal
        }
    }

    /** Get the size of [itemsList] */
    override fun getItemCount() = itemsList.size

}
