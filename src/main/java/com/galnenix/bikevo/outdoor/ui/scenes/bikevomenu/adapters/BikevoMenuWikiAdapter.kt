/*
 * A RecyclerView adapter that shows a mutable list of wiki entries and passes each row's click,
 * with its wiki item type, on to the listener it is given. getItemViewType returns the entry's
 * type ordinal, and onCreateViewHolder turns that ordinal back into an enum constant to pick the
 * view holder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuWikiItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds.BikevoMenuWikiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.wiki.BikevoMenuWikiItemViewHolder

class BikevoMenuWikiAdapter(
    var items: MutableList<BikevoMenuWikiItemType>,
    val listener: BikevoMenuWikiListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal from getItemViewType, so indexing enumValues gets the constant
        // back; ITEM is the only constant, at ordinal 0.
        return when (enumValues<BikevoMenuWikiType>()[viewType]) {
            BikevoMenuWikiType.ITEM -> BikevoMenuWikiItemViewHolder(
                LayoutBikevoMenuWikiItemBinding.inflate(inflater, parent, false),
                object : BikevoMenuWikiItemViewHolder.BikevoMenuWikiItemListener {
                    override fun onItemClicked(type: BikevoMenuWikiItemsType) {
                        // The per-holder listener forwards to the adapter's listener, so the
                        // holder never holds the adapter's listener itself.
                        listener.onItemClicked(type)
                    }
                })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BikevoMenuWikiItemViewHolder) {
            // The entry is unwrapped as ItemUIItem to hand its uiitem to the holder; a holder of
            // any other class is left unbound.
            holder.bind((items[position] as BikevoMenuWikiItemType.ItemUIItem).uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }

    interface BikevoMenuWikiListener {
        fun onItemClicked(type: BikevoMenuWikiItemsType)
    }
}
