/*
 * Shows at most one text field for distance travelled last season, taken from the nullable
 * editText item. A callback built here receives the view holder's text changes and focus-advance
 * requests. It forwards them to the owner's interface, mapping onChangeText onto onEditSelected.
 * The owner shows or hides the field by setting editText and notifying the adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpKmTraveledLastSeasonFieldKmItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonFieldUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPKmTraveledLastSeasonFieldViewHolder

class QPKmYearsTraveledLastSeasonFooterAdapter(
    var editText: QPKmTraveledLastSeasonFieldUIItem? = null,
    val listener: QPKmYearsTraveledLastSeasonFooterAdapterInterface
) :
    RecyclerView.Adapter<QPKmTraveledLastSeasonFieldViewHolder>() {

    interface QPKmYearsTraveledLastSeasonFooterAdapterInterface {
        /**
         * Called whenever the view holder reports onChangeText; editKm is the raw string, with no
         * parsing here.
         */
        fun onEditSelected(
            item: QPKmTraveledLastSeasonFieldUIItem,
            editKm: String
        )

        /**
         * The position is passed through unchanged from the view holder.
         */
        fun onNextFocusEvent(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPKmTraveledLastSeasonFieldViewHolder {
        val binding = LayoutQpKmTraveledLastSeasonFieldKmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val fieldListener = object : QPKmTraveledLastSeasonFieldViewHolder.QPKmTraveledLastSeasonFieldViewHolderInterface {
            override fun onChangeText(
                item: QPKmTraveledLastSeasonFieldUIItem,
                km: String
            ) {
                listener.onEditSelected(item, km)
            }

            override fun onNextFocusEvent(position: Int) {
                listener.onNextFocusEvent(position)
            }

        }
        return QPKmTraveledLastSeasonFieldViewHolder(binding, fieldListener)

    }

    override fun onBindViewHolder(
        holder: QPKmTraveledLastSeasonFieldViewHolder,
        position: Int
    ) {
        // A local copy lets Kotlin smart-cast the mutable editText var after the null check.
        val item = editText
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * A null editText gives zero rows, so a bind normally only happens when an item exists.
     */
    override fun getItemCount() = if (editText == null) 0 else 1
}
