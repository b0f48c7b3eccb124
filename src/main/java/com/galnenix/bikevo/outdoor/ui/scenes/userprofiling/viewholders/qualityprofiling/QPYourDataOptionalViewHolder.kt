/*
 * Shows a collapsible section whose nested list holds the optional fields of the bound item. The
 * nested QPYourDataAdapter gets the same text listener and scroll callback, so edits in optional
 * fields reach the same handler as the other fields. The expanded flag lives on the item itself,
 * so it survives recycling and rebinding. Both the button and the header layout flip it and then
 * refresh the icon and the list visibility.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourdataOptionalFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.listeners.ScrollListener
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourDataAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling.QualityProfilingYourData

class QPYourDataOptionalViewHolder(
    val binding: LayoutQpYourdataOptionalFieldItemBinding,
    private val listener: QPYourDataContentViewHolder.QPYourDataContentViewHolderListener,
    private val scrollCallback: ScrollListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lateinit, so a click before the first bind would throw.
     */
    private lateinit var item: QualityProfilingYourData.Optional

    /**
     * Built once per holder and reused. Only its list contents change between binds.
     */
    private val optionalAdapter: QPYourDataAdapter by lazy {
        QPYourDataAdapter(listener, scrollCallback, mutableListOf())
    }

    init {
        binding.qualityProfilingYourdataExpBtn.apply {
            setOnClickListener {
                item.isExpanded = !item.isExpanded
                setRecyclerViewVisibility()
            }
        }
        // Same toggle as the button, so a tap anywhere on the header expands or collapses.
        binding.qualityProfilingYourdataExpLayout.apply {
            setOnClickListener {
                item.isExpanded = !item.isExpanded
                setRecyclerViewVisibility()
            }
        }

        binding.qualityProfilingYourDataOptRv.apply {
            adapter = optionalAdapter
        }

    }

    fun bind(item: QualityProfilingYourData.Optional) {
        this.item = item
        binding.apply {
            qualityProfilingYourDataOptTitleTv.setText(item.optional.titleResId)
            // The list is cleared and refilled in place, then every row is redrawn, because the
            // new item's children may share nothing with the last one's.
            optionalAdapter.items.clear()
            optionalAdapter.items.addAll(item.optional.optionalData)
            optionalAdapter.notifyDataSetChanged()
            // Runs on every bind too, so the icon animation also plays when the row is rebound.
            setRecyclerViewVisibility()
        }
    }

    /**
     * Picks the animated icon for the current state. When expanded, it shows the
     * expand-to-collapse animation and makes the list visible. When collapsed, it shows the
     * reverse animation and sets the list to GONE, so it takes no space.
     */
    private fun setRecyclerViewVisibility(){
        if(item.isExpanded){
            binding.qualityProfilingYourdataExpBtn.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.expand_to_collapse_animated))
            (binding.qualityProfilingYourdataExpBtn.drawable as? AnimatedVectorDrawable)?.start()
            binding.qualityProfilingYourDataOptRv.visibility = View.VISIBLE
        } else {
            binding.qualityProfilingYourdataExpBtn.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.collapse_to_expand_anim))
            (binding.qualityProfilingYourdataExpBtn.drawable as? AnimatedVectorDrawable)?.start()
            binding.qualityProfilingYourDataOptRv.visibility = View.GONE
        }
    }
}
