/*
 * Drives a RecyclerView-based pager from a list of slide items, each wrapping a uiitem that its
 * matching view holder binds. getItemViewType returns the position itself, so onCreateViewHolder
 * gets the position as its view type and looks up that item to choose the slide layout to inflate.
 * A holder is therefore only reused for the same position. onBindViewHolder binds only when the
 * holder class and the item subtype match.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutFreeTrainingSlide01Binding
import com.galnenix.bikevo.outdoor.databinding.LayoutFreeTrainingSlide02Binding
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.sealeds.FreeTrainingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.viewholders.FreeTrainingSlide01ViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.viewholders.FreeTrainingSlide02ViewHolder

/**
 * With the default empty list, the item count is 0 and no holders are created.
 */
class FreeTrainingViewPagerAdapter(
    private val items: List<FreeTrainingItemType> = ArrayList()
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType equals the position here, so viewType 1 reads items[1]; the branches cover both
        // item subtypes, so each path returns a holder.
        when (items[viewType]) {
            is FreeTrainingItemType.Slide01UIItem -> {
                val binding = LayoutFreeTrainingSlide01Binding.inflate(inflater, parent, false)
                return FreeTrainingSlide01ViewHolder(binding)
            }
            is FreeTrainingItemType.Slide02UIItem -> {
                val binding = LayoutFreeTrainingSlide02Binding.inflate(inflater, parent, false)
                return FreeTrainingSlide02ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the holder and item types don't match, nothing is bound and no cast is attempted.
        if(holder is FreeTrainingSlide01ViewHolder && items[position] is FreeTrainingItemType.Slide01UIItem) {
            holder.bind((items[position] as FreeTrainingItemType.Slide01UIItem).uiitem)
        } else if (holder is FreeTrainingSlide02ViewHolder && items[position] is FreeTrainingItemType.Slide02UIItem) {
            holder.bind((items[position] as FreeTrainingItemType.Slide02UIItem).uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
