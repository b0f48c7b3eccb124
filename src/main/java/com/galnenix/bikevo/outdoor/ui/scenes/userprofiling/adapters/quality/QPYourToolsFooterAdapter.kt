/*
 * Shows footer rows for the tools list, all of one view type. Each holder gets the add-click
 * listener and is bound to the item at its position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourToolsFooterItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsFooterUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourToolsFooterViewHolder

class QPYourToolsFooterAdapter(
    private val listener: QPYourToolsFooterViewHolder.QPYourToolsAddClickListener,
    var items: MutableList<QPYourToolsFooterUiItem>
) : RecyclerView.Adapter<QPYourToolsFooterViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPYourToolsFooterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = LayoutQpYourToolsFooterItemBinding.inflate(inflater, parent, false)

        return QPYourToolsFooterViewHolder(listener, binding)
    }

    override fun onBindViewHolder(holder: QPYourToolsFooterViewHolder, position: Int) {
        // items is a var, so a replaced list only shows after the owner notifies the adapter.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
