/*
 * Shows a list of QualityProfilingYourData entries in a RecyclerView, using a content row or an
 * optional row for each entry. getItemViewType returns the position, so onCreateViewHolder reads
 * items[viewType] to pick the holder. onBindViewHolder binds only when the holder class and the
 * item subtype still agree. The list is public and mutable, so whoever edits it must notify the
 * adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourdataFieldItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourdataOptionalFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.listeners.ScrollListener
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling.QualityProfilingYourData
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourDataContentViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourDataOptionalViewHolder

class QPYourDataAdapter(
    private val listener: QPYourDataContentViewHolder.QPYourDataContentViewHolderListener,
    private val scrollCallback: ScrollListener,
    val items: MutableList<QualityProfilingYourData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the item position (see getItemViewType)
        return when (items[viewType]) {
            is QualityProfilingYourData.Content -> {
                QPYourDataContentViewHolder(
                    listener,
                    LayoutQpYourdataFieldItemBinding.inflate(inflater, parent, false)
                )
            }
            is QualityProfilingYourData.Optional -> {
                QPYourDataOptionalViewHolder(
                    LayoutQpYourdataOptionalFieldItemBinding.inflate(inflater, parent, false),
                    listener,
                    scrollCallback
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both checks matter because a holder fits the subtype that was at its position when it
        // was made; if another subtype sits there later, neither branch runs and the row keeps its
        // old content.
        if (holder is QPYourDataContentViewHolder && items[position] is QualityProfilingYourData.Content) {
            // Content rows get the wrapped content value, while optional rows get the whole item.
            holder.bind((items[position] as QualityProfilingYourData.Content).content)
        } else if (holder is QPYourDataOptionalViewHolder && items[position] is QualityProfilingYourData.Optional) {
            holder.bind((items[position] as QualityProfilingYourData.Optional))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each position is its own view type, so with 4 items the types are 0 to 3, and a holder made
     * for position 2 is only recycled for position 2.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
