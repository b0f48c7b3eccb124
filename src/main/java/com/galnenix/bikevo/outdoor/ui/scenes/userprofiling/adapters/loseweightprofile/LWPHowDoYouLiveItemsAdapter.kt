/*
 * Binds each lifestyle option to its own row, reading items directly by position, and passes a
 * row's click up through the listener with the selection state first. LWPHowDoYouLiveAdapter hands
 * a listener of this type to its container view holder. This class does not announce changes to
 * items to the RecyclerView.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutLwpHowDoYouLiveItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowDoYouLiveUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPHowDoYouLiveItemViewHolder

class LWPHowDoYouLiveItemsAdapter(
    val items:MutableList<LWPHowDoYouLiveUIItem>,
    val listener:LWPHowDoYouLiveItemsAdapterListener
) : RecyclerView.Adapter<LWPHowDoYouLiveItemViewHolder>() {

    override fun onBindViewHolder(holder: LWPHowDoYouLiveItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LWPHowDoYouLiveItemViewHolder {
        val layout = LayoutLwpHowDoYouLiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The anonymous callback converts the view holder's item-then-flag order into the
        // flag-then-item order of LWPHowDoYouLiveItemsAdapterListener.
        return LWPHowDoYouLiveItemViewHolder(layout, object: LWPHowDoYouLiveItemViewHolder.LWPHowDoYouLiveItemInterface{
            override fun onItemClick(item:LWPHowDoYouLiveUIItem, isSelected:Boolean) {
                listener.onItemSelected(isSelected, item)
            }
        })
    }

    interface LWPHowDoYouLiveItemsAdapterListener {
        fun onItemSelected(isSelected:Boolean, item: LWPHowDoYouLiveUIItem)
    }
}
