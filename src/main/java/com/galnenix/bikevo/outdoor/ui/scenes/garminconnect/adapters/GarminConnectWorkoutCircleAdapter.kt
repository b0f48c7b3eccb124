/*
 * Shows a list of GarminConnectGarminListItemUiItem as workout circle rows of a single view type.
 * Each new holder gets an anonymous WorkoutItemClickListener that forwards the clicked item and
 * position unchanged to the GarminConnectWorkoutCircleListener passed in. Binding and the count
 * read garminItems by index, so the list's size and order must match what RecyclerView was last
 * notified of.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWorkoutCircleItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectGarminListItemUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectWorkoutItemViewHolder

class GarminConnectWorkoutCircleAdapter(
    val garminItems:MutableList<GarminConnectGarminListItemUiItem>,
    val listener:GarminConnectWorkoutCircleListener
) : RecyclerView.Adapter<GarminConnectWorkoutItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GarminConnectWorkoutItemViewHolder {
        val binding = LayoutGarminConnectWorkoutCircleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // A new forwarding object is made for each holder, but every one of them calls the same
        // adapter-level listener.
        val clickListener = object : GarminConnectWorkoutItemViewHolder.WorkoutItemClickListener{
            override fun onWorkoutItemClicked(item: GarminConnectGarminListItemUiItem, position: Int) {
                listener.onWorkoutItemClicked(item,position)
            }

        }
        return GarminConnectWorkoutItemViewHolder(binding,clickListener)
    }

    override fun onBindViewHolder(holder: GarminConnectWorkoutItemViewHolder, position: Int) {
        holder.bind(garminItems[position])
    }

    override fun getItemCount(): Int = garminItems.size

    /**
     * Implemented by the code that owns this adapter; it receives the item and position that the
     * row's view holder passes to its click callback.
     */
    interface GarminConnectWorkoutCircleListener{
        fun onWorkoutItemClicked(item: GarminConnectGarminListItemUiItem, position: Int)
    }
}
