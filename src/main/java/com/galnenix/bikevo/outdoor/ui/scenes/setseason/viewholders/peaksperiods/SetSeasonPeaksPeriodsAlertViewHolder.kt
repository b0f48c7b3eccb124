/*
 * Holds one alert row in the season peaks periods list; bind only puts the item's title string
 * resource into the text view, and nothing is clicked or kept between binds.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.peaksperiods

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsAlertUIItem

class SetSeasonPeaksPeriodsAlertViewHolder(
    val binding: LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SetSeasonPeaksPeriodsAlertUIItem) {
        binding.layoutSetSeasonPeaksPeriodsAlertTv.setText(
            item.titleTextResId
        )
    }

}
