package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpValutationTestContentItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutUserProfilingHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling.QualityProfilingValutationTest
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.UserProfilingHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPValutationTestContentViewHolder

/**
 * Mixes Header and Content rows from a sealed list. A header holder is bound only with the
 * header's own header field.
 */
class QPValutationTestAdapter(val items: MutableList<QualityProfilingValutationTest> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // viewType equals the position (see getItemViewType), so this reads the item at that
        // position to pick the layout. The when covers both sealed subtypes.
        return when (items[viewType]) {
            is QualityProfilingValutationTest.Header -> {
                val binding =
                    LayoutUserProfilingHeaderItemBinding.inflate(inflater, parent, false)
                UserProfilingHeaderViewHolder(binding)
            }
            is QualityProfilingValutationTest.Content -> {
                val binding =
                    LayoutQpValutationTestContentItemBinding.inflate(inflater, parent, false)
                QPValutationTestContentViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type checks skip binding when the list has changed and a holder no longer matches
        // its item; the holder then keeps its previous content.
        when (holder) {
            is UserProfilingHeaderViewHolder -> {
                if (items[position] is QualityProfilingValutationTest.Header) {
                    holder.bind((items[position] as QualityProfilingValutationTest.Header).header)
                }
            }
            is QPValutationTestContentViewHolder -> {
                if (items[position] is QualityProfilingValutationTest.Content) {
                    holder.bind(items[position] as QualityProfilingValutationTest.Content)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Every position gets its own view type so onCreateViewHolder can look up the item
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
