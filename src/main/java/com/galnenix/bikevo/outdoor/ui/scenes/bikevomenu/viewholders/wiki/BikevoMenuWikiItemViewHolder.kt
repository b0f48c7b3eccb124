/*
 * Shows one wiki menu row and reports taps on it. The click listener is attached once, when the
 * holder is created. bind stores the current item and sets its title, so each tap forwards the
 * type of the item bound most recently.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.wiki

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuWikiItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.wiki.BikevoMenuWikiUIItem

/**
 * BikevoMenuWikiItemViewHolder contains the Wiki items action.
 * @see [RecyclerView.ViewHolder].
 */
class BikevoMenuWikiItemViewHolder (
    val binding: LayoutBikevoMenuWikiItemBinding,
    val listener: BikevoMenuWikiItemListener
    ) : RecyclerView.ViewHolder(binding.root){

    lateinit var itemRef: BikevoMenuWikiUIItem

    interface BikevoMenuWikiItemListener {
        fun onItemClicked(type: BikevoMenuWikiItemsType)
    }

    init {
        // The type is read from itemRef at tap time, not at setup, so a recycled holder reports
        // its new item. Because itemRef is lateinit, a tap before the first bind would throw.
        binding.root.setOnClickListener { listener.onItemClicked(itemRef.type) }
    }

    fun bind(item: BikevoMenuWikiUIItem){
        itemRef = item
        binding.layoutBikevoManuWikiItemTitleTv.setText(itemRef.titleTextResId)
    }

}
