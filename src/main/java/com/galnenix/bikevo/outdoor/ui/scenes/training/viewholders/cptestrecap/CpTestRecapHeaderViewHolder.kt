/*
 * Shows the recap header and fills the title resource with the username and, when present, the
 * cyclist type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapHeaderBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType

class CpTestRecapHeaderViewHolder(
    val binding: LayoutCptestRecapHeaderBinding
)  : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CpTestRecapUiItemType.Header){
        // The argument count follows cyclistType: a null type passes only username. A title whose
        // placeholders outnumber the arguments would throw at format time.
        val text = if (item.cyclistType == null) {
            String.format(itemView.context.getString(item.titleResId), item.username)
        } else {
            String.format(itemView.context.getString(item.titleResId), item.username, item.cyclistType)
        }
        binding.cptestRecapHeaderTv.setText(text)
    }
}
