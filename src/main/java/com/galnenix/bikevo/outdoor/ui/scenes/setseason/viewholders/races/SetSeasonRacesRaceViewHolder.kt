/*
 * Holds one selectable race row: a tap on the card flips the bound item's isChecked and reports
 * the new value with the adapter position to the listener, while bind shows the race title and
 * applies the checked style. bind must come before any tap because itemRef is lateinit.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.races

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonRacesItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.races.SetSeasonRacesRaceUIItem

class SetSeasonRacesRaceViewHolder(
    val binding: LayoutSetSeasonRacesItemBinding,
    val listener: SetSeasonRacesRaceListener
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: SetSeasonRacesRaceUIItem

    init {
        binding.layoutSetSeasonRacesCv.setOnClickListener {
            // A tap changes only the item and tells the listener; the stroke and check box change
            // when setStyle runs on the next bind.
            itemRef.isChecked = itemRef.isChecked.not()
            listener.onSelected(isChecked = itemRef.isChecked, position = bindingAdapterPosition)
        }
    }

    fun bind(item: SetSeasonRacesRaceUIItem) {
        itemRef = item
        binding.layoutSetSeasonRacesTitleTv.setText(
            itemRef.titleTextRace
        )
        setStyle()
    }

    /**
     * Checked uses the second border color and unchecked the first, and the check box mirrors the
     * same flag.
     */
    private fun setStyle() {
        if (itemRef.isChecked) {
            binding.layoutSetSeasonRacesCv.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_second_border
                )
            )
        } else {
            binding.layoutSetSeasonRacesCv.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_first_border
                )
            )
        }
        binding.layoutSetSeasonRacesCheckBox.isChecked = itemRef.isChecked
    }

    interface SetSeasonRacesRaceListener {
        fun onSelected(isChecked: Boolean, position: Int)
    }

}
