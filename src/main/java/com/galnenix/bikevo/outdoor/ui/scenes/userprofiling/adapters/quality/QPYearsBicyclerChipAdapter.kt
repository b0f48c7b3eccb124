/*
 * Shows one chip per entry of chipsList for the years-of-cycling choice. Every holder gets its own
 * callback that relays a chip click to the shared listener as onItemSelected(isChecked, item), so
 * the listener sees each chip's new checked state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpItemChipBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYearsBicyclerChipViewHolder

/**
 * chipsList is read by position and size, so whoever changes it must notify the adapter.
 */
class QPYearsBicyclerChipAdapter(
    val chipsList : MutableList<QPYearsBicyclerUIItem>,
    val listener : QPYearsBicyclerAdapterListener
) : RecyclerView.Adapter<QPYearsBicyclerChipViewHolder>() {

    override fun onBindViewHolder(holder: QPYearsBicyclerChipViewHolder, position: Int) {
        holder.bind(chipsList[position])
    }

    override fun getItemCount(): Int {
        return chipsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QPYearsBicyclerChipViewHolder {
        val binding = LayoutQpItemChipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return QPYearsBicyclerChipViewHolder(binding, object : QPYearsBicyclerChipViewHolder.QPYourBicyclerInterface {
            override fun onChipClick(item: QPYearsBicyclerUIItem, isChecked: Boolean) {
                listener.onItemSelected(isChecked, item)
            }
        })
    }


    /**
     * Nested here, but QPYearsBicyclerAdapter also uses it as its listener type and passes it on
     * to its container holder.
     */
    interface QPYearsBicyclerAdapterListener {
        fun onItemSelected(selected: Boolean, item : QPYearsBicyclerUIItem)
    }
}
