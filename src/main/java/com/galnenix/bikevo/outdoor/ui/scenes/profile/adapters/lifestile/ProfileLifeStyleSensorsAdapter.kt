/*
 * Shows a mixed list of sensor rows and compatibility rows, choosing the row kind from each item's
 * type ordinal. getItemViewType turns an item into an ordinal, onCreateViewHolder turns that
 * ordinal back into a ProfileLifeStyleSensorsType to build the matching holder, and
 * onBindViewHolder casts the item to the sealed subtype that holder expects. Checkbox changes from
 * sensor rows are passed unchanged to the listener given to the constructor.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestylePhysicalActivityItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleSensorsCompatibilityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleSensorsItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleSensorsType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleSensorsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.ProfileLifeStyleSensorsCompatibilityViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.ProfileLifeStyleSensorsSensorViewHolder

/**
 * Adapter to manage Sensor lifestyle and its compatibility.
 *
 * @property items                    a list that contains all items.
 * @property listener                 the [ProfileLifeStyleSensorsListener] interface to communicate
 *                                    with the fragment and handle user interactions.
 */
internal class ProfileLifeStyleSensorsAdapter(
    var items: MutableList<ProfileLifeStyleSensorsItemType>,
    val listener: ProfileLifeStyleSensorsListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal becomes the viewType that onCreateViewHolder uses as an index into
        // ProfileLifeStyleSensorsType.values(), so an item's type must follow that enum's order.
        // An ordinal past its last entry throws ArrayIndexOutOfBoundsException.
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(ProfileLifeStyleSensorsType.values()[viewType]) {
            ProfileLifeStyleSensorsType.SENSORS -> {
                // Each sensor holder gets its own anonymous listener that only relays the changed
                // item to the adapter's listener, so the holder sees its own listener interface
                // and never ProfileLifeStyleSensorsListener.
                ProfileLifeStyleSensorsSensorViewHolder(
                    LayoutProfileLifestylePhysicalActivityItemBinding
                        .inflate(layoutInflater,parent,false),
                object: ProfileLifeStyleSensorsSensorViewHolder.ProfileLifeStyleSensorsSensorListener {
                    override fun onCheckedChanged(item: ProfileLifeStyleSensorsItemsType) {
                        listener.onCheckedChanged(item)
                    } })
            }
            // Compatibility rows take no listener, so they send no interaction back through this
            // adapter.
            ProfileLifeStyleSensorsType.COMPATIBILITY -> {
                ProfileLifeStyleSensorsCompatibilityViewHolder(
                    LayoutProfileLifestyleSensorsCompatibilityItemBinding
                    .inflate(layoutInflater,parent,false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ProfileLifeStyleSensorsSensorViewHolder -> {
                // The cast assumes a sensor holder is only bound at positions that hold a
                // SensorsUIItem. If items changes without the adapter being notified, a mismatched
                // subtype throws ClassCastException here.
                holder.bind((items[position] as ProfileLifeStyleSensorsItemType.SensorsUIItem).uiitem)
            }
            is ProfileLifeStyleSensorsCompatibilityViewHolder -> {
                holder.bind((items[position] as ProfileLifeStyleSensorsItemType.CompatibilityUIItem).uiitem)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is read live from the mutable items list, so callers that swap or edit it must
        // notify the adapter to keep positions and casts in step.
        return items.size
    }

    /**
     * Communicates checked changes
     */
    interface ProfileLifeStyleSensorsListener {

        /**
         * Delegated to communicate that a checkbox was checked or unchecked
         *
         * @param item    the current item.
         */
        fun onCheckedChanged(item: ProfileLifeStyleSensorsItemsType)

    }
}
