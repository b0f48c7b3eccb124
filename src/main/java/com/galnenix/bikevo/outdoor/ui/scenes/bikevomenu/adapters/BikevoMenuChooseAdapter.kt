/*
 * Renders the menu list as two row kinds: choice rows that report taps to the listener, and bottom
 * rows that only display. Each item's getType ordinal is its view type. onCreateViewHolder maps
 * that ordinal back to the enum to inflate the matching binding, and onBindViewHolder uses the
 * holder class to cast the item and bind its uiitem.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuBottomItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.BikevoMenuChooseType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.BikevoMenuType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds.BikevoMenuChooseItemType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.BikevoMenuBottomViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.BikevoMenuChooseViewHolder

class BikevoMenuChooseAdapter(
    var items: MutableList<BikevoMenuChooseItemType>,
    val listener: BikevoMenuChooseListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal set in getItemViewType, so values()[viewType] recovers the same
        // constant; both sides must use the same enum.
        return when (BikevoMenuType.values()[viewType]) {
            BikevoMenuType.CHOOSE -> {
                val binding = LayoutBikevoMenuItemBinding.inflate(inflater, parent, false)
                BikevoMenuChooseViewHolder(
                    binding,
                    object : BikevoMenuChooseViewHolder.BikevoMenuChooseInterface {
                        override fun onItemClicked(type: BikevoMenuChooseType) {
                            listener.onItemClicked(type)
                        }
                    })
            }
            BikevoMenuType.BOTTOM -> {
                val binding = LayoutBikevoMenuBottomItemBinding.inflate(inflater, parent, false)
                BikevoMenuBottomViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BikevoMenuChooseViewHolder -> {
                // The cast holds only if every item whose getType is CHOOSE is a ChooseUIItem; a
                // mismatch throws ClassCastException.
                holder.bind((items[position] as BikevoMenuChooseItemType.ChooseUIItem).uiitem)
            }
            is BikevoMenuBottomViewHolder -> {
                holder.bind((items[position] as BikevoMenuChooseItemType.BikevoBottomUIItem).uiitem)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }

    /**
     * Receives the tapped choice type, forwarded from each choice row's holder.
     */
    interface BikevoMenuChooseListener {
        fun onItemClicked(type: BikevoMenuChooseType)
    }
}
