/*
 * Shows one chip and reports taps upward without changing any item itself: the click handler sends
 * the opposite of the bound item's state, and the chip's checked look is set from whatever item
 * bind supplies.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpHowDoYouLiveItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowDoYouLiveUIItem

class LWPHowDoYouLiveItemViewHolder(
    val binding: LayoutLwpHowDoYouLiveItemBinding,
    val listener: LWPHowDoYouLiveItemInterface
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var item: LWPHowDoYouLiveUIItem

    /**
     * The listener is attached once and reads item at click time, so bind must run before the
     * first click.
     */
    init {
        binding.itemChip.setOnClickListener {
            listener.onItemClick(item, !item.state)
        }
    }

    fun bind(item: LWPHowDoYouLiveUIItem) {
        this.item = item
        binding.itemChip.setText(item.titleTextResId)
        binding.itemChip.isChecked = item.state
    }

    interface LWPHowDoYouLiveItemInterface {
        fun onItemClick(item: LWPHowDoYouLiveUIItem, isSelected: Boolean)
    }
}
