/*
 * Shows tool content rows in a RecyclerView with one holder type. Each holder is built with the
 * shared listener and bound to the item at its position. The owner may replace the list through
 * the var, and must then notify the adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourToolsContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsContentUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourToolsContentViewHolder

class QPYourToolsContentAdapter(
    private val listener: QPYourToolsContentAdapterListener,
    var items: MutableList<QPYourToolsContentUiItem>
) : RecyclerView.Adapter<QPYourToolsContentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QPYourToolsContentViewHolder {
        return QPYourToolsContentViewHolder(
            listener,
            LayoutQpYourToolsContentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: QPYourToolsContentViewHolder, position: Int) {
        // Position stays below items.size only while the list and the adapter's notifications stay
        // in sync.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Callbacks the holders use to report item edits, text changes, deletions and optional-section
     * toggles, each carrying the adapter position.
     */
    interface QPYourToolsContentAdapterListener {
        fun onToolContentItemChange(position: Int, item: QPYourToolsContentUiItem)
        fun onTextContentChanged(item: QPYourToolsContentUiItem, position: Int, text: String)
        fun onDeleteTool(position: Int)
        fun onOptionalExpanded(isShow: Boolean, position: Int)
    }
}
