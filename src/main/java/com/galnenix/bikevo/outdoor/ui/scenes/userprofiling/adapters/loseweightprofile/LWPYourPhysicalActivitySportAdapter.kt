package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourPhysicalActivitySportItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivitySportUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPYourPhysicalActivitySportViewHolder

/**
 * Adapter of the sports of the physical activity used in the LWP
 */
class LWPYourPhysicalActivitySportAdapter(private val sportClickFragRefListener: LWPYourPhysicalActivitySportViewHolder.SportClickListener, val items: MutableList<LWPYourPhysicalActivitySportUiItem>): RecyclerView.Adapter<LWPYourPhysicalActivitySportViewHolder>() {

    /**
     * Bind the data on the RecyclerView item view.
     *
     * @param holder The ViewHolder to bind the data to.
     * @param position The position of the item.
     */
    override fun onBindViewHolder(holder: LWPYourPhysicalActivitySportViewHolder, position: Int) {
        // items is read by position, so changes to the list only show after the adapter is
        // notified.
        holder.bind(items[position])
    }

    /**
     * Build the ViewHolder for a sport item.
     *
     * @param parent The parent [ViewGroup].
     * @param viewType The view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LWPYourPhysicalActivitySportViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView attaches the item view itself.
        val sportPhysicalActivityBinding = LayoutLwpYourPhysicalActivitySportItemBinding.inflate(inflater, parent, false)

        // All holders share the one listener passed to the constructor. The listener comes before
        // the binding in this constructor.
        return LWPYourPhysicalActivitySportViewHolder(sportClickFragRefListener, sportPhysicalActivityBinding)
    }

    /**
     * The total number of items.
     */
    override fun getItemCount(): Int = items.size
}
