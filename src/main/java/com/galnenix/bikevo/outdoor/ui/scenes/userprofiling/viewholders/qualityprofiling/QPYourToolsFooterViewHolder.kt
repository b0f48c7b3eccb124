/*
 * Shows the add button at the end of the tools list, labels it from the footer item's text
 * resource, and forwards every click to the listener with no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourToolsFooterItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsFooterUiItem

class QPYourToolsFooterViewHolder(private val listener: QPYourToolsAddClickListener, val binding : LayoutQpYourToolsFooterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    lateinit var footerRef :QPYourToolsFooterUiItem
    init {

        binding.apply {

            yourToolsAddBtn.setOnClickListener {
                listener.onAddClick()
            }
        }

    }

    public fun bind(item : QPYourToolsFooterUiItem){
        footerRef = item
        binding.yourToolsAddBtn.setText(item.textResId)
    }

    /**
     * Receives add clicks; the holder passes no item or position with them.
     */
    interface QPYourToolsAddClickListener{
        fun onAddClick()
    }
}
