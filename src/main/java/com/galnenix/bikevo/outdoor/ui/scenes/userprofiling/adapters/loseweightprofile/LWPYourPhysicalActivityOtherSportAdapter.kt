package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourPhysicalActivityOtherFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivityOtherUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPYuorPhysicalActivityOtherViewHolder

/**
 * Adapter of the other physical activity used in the LWP
 */
class LWPYourPhysicalActivityOtherSportAdapter(var otherSport: LWPYourPhysicalActivityOtherUiItem? = null, private val otherSportEdTextFragRefListener: LWPYuorPhysicalActivityOtherViewHolder.EditTextListener): RecyclerView.Adapter<LWPYuorPhysicalActivityOtherViewHolder>() {

    /**
     * The position of the item is returned as its view type.
     *
     * @param position The position of the item.
     */
    override fun getItemViewType(position: Int): Int {
        // The adapter holds at most one item, so in practice only view type 0 is requested.
        return position
    }

    /**
     * Bind the data on the RecyclerView item view.
     *
     * @param holder The ViewHolder to bind the data to.
     * @param position The position of the item.
     */
    override fun onBindViewHolder(holder: LWPYuorPhysicalActivityOtherViewHolder, position: Int) {
        // If otherSport is set to null after the count was read, the view is left as it was.
        otherSport?.let { holder.bind(it) }
    }

    /**
     * Build the ViewHolder for the other physical activity field.
     *
     * @param parent The parent [ViewGroup].
     * @param viewType The view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LWPYuorPhysicalActivityOtherViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val otherPhysicalActivityBinding = LayoutLwpYourPhysicalActivityOtherFieldItemBinding.inflate(inflater, parent, false)

        // Every holder from this adapter shares the same listener. The listener comes before the
        // binding in this constructor.
        return LWPYuorPhysicalActivityOtherViewHolder(otherSportEdTextFragRefListener, otherPhysicalActivityBinding)
    }

    /**
     * The total number of items.
     */
    override fun getItemCount(): Int = if (otherSport == null) 0 else 1
}
