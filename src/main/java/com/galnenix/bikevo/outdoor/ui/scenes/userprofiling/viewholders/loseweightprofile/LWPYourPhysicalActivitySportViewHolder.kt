/*
 * Shows one selectable sport row in a RecyclerView and keeps its look in step with the UI item it
 * holds. bind stores the item and draws it, and a tap on the row flips the item's checked flag in
 * place, reports the new value to the listener, then redraws. bind must run before the first tap,
 * because the click handler reads itemRef.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourPhysicalActivitySportItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivitySportUiItem

class LWPYourPhysicalActivitySportViewHolder(private val fragRefSportClickListener: SportClickListener, val binding: LayoutLwpYourPhysicalActivitySportItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemRef: LWPYourPhysicalActivitySportUiItem

    init {
        binding.root.setOnClickListener {
            // The item object itself is changed, so the listener receives an item that already
            // holds the new value, e.g. false becomes true and true is passed.
            itemRef.checked = !itemRef.checked
            fragRefSportClickListener.onSportClicked(itemRef, itemRef.checked)
            setStyle()
        }
    }

    fun bind(item: LWPYourPhysicalActivitySportUiItem) {
        itemRef = item
        binding.lwpYourPhysicalActivitySportTitleTv.setText(itemRef.sportNameResId)

        setStyle()
    }

    private fun setStyle() {
        // Checked rows get the red stroke and unchecked ones the white stroke, and the checkbox
        // always mirrors the same flag.
        if(itemRef.checked) {
            binding.qpSensorsContentCv.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.bikevo_red))
        } else {
            binding.qpSensorsContentCv.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.colorWhite))
        }
        binding.lwpYourPhysicalActivitySportCb.isChecked = itemRef.checked
    }

    interface SportClickListener {
        fun onSportClicked(tag: LWPYourPhysicalActivitySportUiItem, value: Boolean)
    }
}
