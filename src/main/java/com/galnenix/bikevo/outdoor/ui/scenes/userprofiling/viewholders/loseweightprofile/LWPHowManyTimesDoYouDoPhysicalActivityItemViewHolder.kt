/*
 * Shows one activity-frequency chip. A tap does not flip the item itself; it tells the listener
 * which item was hit and what its state would become, and the checked look is set again on the
 * next bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityUIItem

class LWPHowManyTimesDoYouDoPhysicalActivityItemViewHolder(
    val binding: LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding,
    val listener: LWPHowManyTimesDoYouDoPhysicalActivityItemInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by the click handler, so it must be assigned before any click.
     */
    lateinit var item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem

    init {
        // Example: an item bound with state false sends isSelected true, and one bound with true
        // sends false.
        binding.itemChip.setOnClickListener {
            listener.onItemClick(item, !item.state)
        }
    }

    fun bind(item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem) {
        this.item = item
        binding.itemChip.setText(item.titleTextResId)
        binding.itemChip.isChecked = item.state
    }

    interface LWPHowManyTimesDoYouDoPhysicalActivityItemInterface {
        fun onItemClick(item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem, isSelected: Boolean)
    }
}
