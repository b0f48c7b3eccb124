/*
 * Lists a tool's inner field rows in a RecyclerView. Every row uses the same holder, created with
 * the binding and the listener and then bound to the item at its position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourToolsInnerContentFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsInnerFieldUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourToolsInnerFieldViewHolder

class QPYourToolsInnerFieldAdapter(
    val listener: QPYourToolsInnerFieldViewHolder.QPYourToolsInnerFieldViewHolderListener,
    var items: MutableList<QPYourToolsInnerFieldUiItem>
) : RecyclerView.Adapter<QPYourToolsInnerFieldViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPYourToolsInnerFieldViewHolder {
        // Inflated without attaching, since RecyclerView places the view in the parent during
        // layout.
        val binding = LayoutQpYourToolsInnerContentFieldItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QPYourToolsInnerFieldViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: QPYourToolsInnerFieldViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        // The count reads items directly, so a change to the list needs a notify call before it
        // shows.
        return items.size
    }
}
