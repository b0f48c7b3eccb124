/*
 * Renders a mixed list of sensor, remember and help rows, choosing a layout per row from its item
 * type. Because getItemViewType returns the position itself, onCreateViewHolder uses the view type
 * as an index into items to find which layout to inflate. onBindViewHolder binds a row only when
 * the holder class and item type agree. Only the help row receives the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestSensorsLinkHelpItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestSensorsLinkRememberItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestSensorsLinkSensorItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.RatingTestSensorsLinkItemType
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors.RatingTestSensorsLinkHelpViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors.RatingTestSensorsLinkHelpViewHolder.RatingTestConnectSensorsLinkInterface
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors.RatingTestSensorsLinkRememberViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors.RatingTestSensorsLinkSensorItemViewHolder

class RatingTestSensorsLinkAdapter(val items: MutableList<RatingTestSensorsLinkItemType>, val listener: RatingTestConnectSensorsLinkInterface) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is a position here, so for example view type 2 picks items[2]; if items shrinks
        // below that index this throws.
        val itemType = items[viewType]

        return if (itemType is RatingTestSensorsLinkItemType.Sensors) {
            val binding = LayoutRatingTestSensorsLinkSensorItemBinding.inflate(inflater, parent, false)
            RatingTestSensorsLinkSensorItemViewHolder(binding)
        } else if (itemType is RatingTestSensorsLinkItemType.Remember) {
            val binding = LayoutRatingTestSensorsLinkRememberItemBinding.inflate(inflater, parent, false)
            RatingTestSensorsLinkRememberViewHolder(binding)
        } else {
            val binding = LayoutRatingTestSensorsLinkHelpItemBinding.inflate(inflater, parent, false)
            RatingTestSensorsLinkHelpViewHolder(binding, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // A mismatched pair, such as a sensors holder meeting a Help item, falls through every
        // branch and leaves the row showing its old content.
        if (holder is RatingTestSensorsLinkSensorItemViewHolder && item is RatingTestSensorsLinkItemType.Sensors) {
            holder.bind(item.sensors)
        } else if (holder is RatingTestSensorsLinkRememberViewHolder && item is RatingTestSensorsLinkItemType.Remember) {
            holder.bind(item.remember)
        } else if (holder is RatingTestSensorsLinkHelpViewHolder && item is RatingTestSensorsLinkItemType.Help) {
            holder.bind(item.link)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Each position gets its own view type so onCreateViewHolder can pick the layout from the item
    override fun getItemViewType(position: Int): Int {
        // Since view types equal positions, a holder made for position 0 is never recycled for
        // position 1, even when both rows are Sensors items.
        return position
    }
}
