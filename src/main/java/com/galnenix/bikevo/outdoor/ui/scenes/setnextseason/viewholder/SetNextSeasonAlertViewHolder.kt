/*
 * Shows one alert row with a message and a button label, and reports button taps to the listener
 * passed in. The click handler is set once in init, so each later bind call on a recycled holder
 * only replaces the two texts and adds no further handlers.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetNextSeasonAlertItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.uiitems.SetNextSeasonAlertUIItem

class SetNextSeasonAlertViewHolder(val binding: LayoutSetNextSeasonAlertItemBinding,
                                   val listener: SetNextSeasonAlertListener
) : RecyclerView.ViewHolder(binding.root) {

    interface SetNextSeasonAlertListener {
        fun onNextSeasonAlertClicked()
    }

    fun bind(item: SetNextSeasonAlertUIItem) {
        binding.apply {
            layoutSetNextSeasonAlertTv.text = item.titleTextResId
            layoutSetNextSeasonAlertBtn.text = item.titleButtonResId
        }
    }

    init {
        binding.layoutSetNextSeasonAlertBtn.setOnClickListener {
            listener.onNextSeasonAlertClicked()
        }
    }

}
