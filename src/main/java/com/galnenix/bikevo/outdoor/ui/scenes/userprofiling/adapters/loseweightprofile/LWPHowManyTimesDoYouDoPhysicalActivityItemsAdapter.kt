package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityItemViewHolder

/**
 * Adapter to bind the list of items for the "How many times do you do physical activity".
 */
class LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapter(val items: MutableList<LWPHowManyTimesDoYouDoPhysicalActivityUIItem>, val listener: LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapterListener): RecyclerView.Adapter<LWPHowManyTimesDoYouDoPhysicalActivityItemViewHolder>() {

    /**
     * Bind the [items] on the list item view.
     *
     * @param holder The holder.
     * @param position The current position of the item in the RV.
     */
    override fun onBindViewHolder(holder: LWPHowManyTimesDoYouDoPhysicalActivityItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Get the count of the items.
     *
     * @return Items count.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Build the view holder for the list item.
     *
     * @param parent The parent [ViewGroup].
     * @param viewType The item type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LWPHowManyTimesDoYouDoPhysicalActivityItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view itself, and a view can
        // have only one parent.
        val binding = LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding.inflate(layoutInflater, parent, false)
        // The holder reports the item first and the selection second. This object swaps them into
        // the order the adapter listener expects.
        val bindingListener = object : LWPHowManyTimesDoYouDoPhysicalActivityItemViewHolder.LWPHowManyTimesDoYouDoPhysicalActivityItemInterface {
            override fun onItemClick(item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem, isSelected: Boolean) {
                listener.onItemSelected(isSelected, item)
            }
        }

        return LWPHowManyTimesDoYouDoPhysicalActivityItemViewHolder(binding, bindingListener)
    }

    /**
     * Implemented by the owner of the adapter. It is called on every item click with the selection
     * state the holder reports.
     */
    interface LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapterListener {
        fun onItemSelected(isSelected: Boolean, item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem)
    }
}
