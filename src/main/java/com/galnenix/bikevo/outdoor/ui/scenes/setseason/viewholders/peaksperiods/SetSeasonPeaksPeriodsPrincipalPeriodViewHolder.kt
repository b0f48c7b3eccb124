/*
 * Holds the row for the principal peak period: bind stores the item in itemRef, then shows its
 * title resource and its selected peaks text. No listener is attached in this holder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.peaksperiods

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsPrincipalPeriodUIItem

class SetSeasonPeaksPeriodsPrincipalPeriodViewHolder(
    val binding: LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: SetSeasonPeaksPeriodsPrincipalPeriodUIItem

    fun bind(item: SetSeasonPeaksPeriodsPrincipalPeriodUIItem) {
        itemRef = item
        binding.layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv.setText(
            itemRef.titleTextResId
        )
        // A null peaksSelected shows as empty text, so a recycled row does not keep the previous
        // item's value.
        binding.layoutSetSeasonPeaksPeriodsPrincipalPeakTIET.setText(
            item.peaksSelected
                ?: ""
        )
    }

    interface SetSeasonPeaksPeriodsPrincipalPeriodInterface {
        fun onFirstPeriodItemSelected(position: Int)
    }

}
