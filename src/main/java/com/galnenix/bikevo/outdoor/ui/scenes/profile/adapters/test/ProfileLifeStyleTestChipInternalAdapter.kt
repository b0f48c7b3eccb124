package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.test

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleTestChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.test.ProfileLifeStyleTestChipInternalViewHolder

/**
 * The structure to hold chip items.
 *
 * @property items                  the item list of internal chip
 * @property listener               to communicate with the container view holder
 *                                  to manage the fragment.
 */
internal class ProfileLifeStyleTestChipInternalAdapter(
    val items: MutableList<ProfileLifeStyleTestChipUIItem>,
    val listener: ProfileLifeStyleTestChipInternalListener
): RecyclerView.Adapter<ProfileLifeStyleTestChipInternalViewHolder>() {

    /**
     * There is one view type, so every item is inflated with the chip layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileLifeStyleTestChipInternalViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutProfileChipItemBinding.inflate(layoutInflater,parent,false)
        return ProfileLifeStyleTestChipInternalViewHolder(
            binding,
            object:ProfileLifeStyleTestChipInternalViewHolder.ProfileLifeStyleTestChipInterface {
                // Each chip's click and its selection state go to the container listener
                // unchanged.
                override fun onItemClick(item: ProfileLifeStyleTestChipUIItem, isSelected: Boolean) {
                    listener.onItemClick(item, isSelected)
                }
            })
    }

    override fun onBindViewHolder(
        holderInternal: ProfileLifeStyleTestChipInternalViewHolder,
        position: Int
    ) {
        // The holder shows the item at this position of items. Items are never copied or updated
        // by this adapter.
        holderInternal.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Interface that propagates item clicks back to the container
     * view holder.
     */
    interface ProfileLifeStyleTestChipInternalListener {

        /**
         * This function is invoked when an item is clicked
         *
         * @param item                  the clicked item
         * @param isSelected            true if the item is selected, otherwise false
         */
        fun onItemClick(item: ProfileLifeStyleTestChipUIItem, isSelected: Boolean)
    }

}
