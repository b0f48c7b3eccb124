/*
 * Shows one selectable menu row and reports taps by type. The click listener is set once in init
 * and reads itemRef, which bind replaces each time the recycled holder gets a new item, so a tap
 * always reports the type of the item bound last.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.BikevoMenuChooseType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.BikevoMenuChooseUIItem

/**
 * --------------------------
 [BikevoMenuChooseViewHolder] : child [RecyclerView.ViewHolder]. It handles layout_bikevo_menu_item.xml
 */
class BikevoMenuChooseViewHolder(
    val binding: LayoutBikevoMenuItemBinding,
    val listener: BikevoMenuChooseInterface
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind; a tap before the first bind would find it uninitialized and throw.
     */
    lateinit var itemRef: BikevoMenuChooseUIItem

    init {
        binding.root.setOnClickListener {
            listener.onItemClicked(type = itemRef.type)
        }
    }

    fun bind(item: BikevoMenuChooseUIItem) {
        this.itemRef = item

        val icon = ContextCompat.getDrawable(itemView.context, itemRef.iconResId)
        binding.layoutBikevoMenuIv.setImageDrawable(icon)
        binding.layoutBikevoMenuDescriptionTv.setText(itemRef.textTitleResId)
    }

    /**
     * ------------------------------------------------------------------------------
     [BikevoMenuChooseInterface] : callback used by [BikevoMenuChooseViewHolder] to send its clicked item.
     */
    interface BikevoMenuChooseInterface {
        /**
         * Receives the clicked row's BikevoMenuChooseType and nothing else.
         */
        fun onItemClicked(type: BikevoMenuChooseType)
    }
}
