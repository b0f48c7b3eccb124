/*
 * Binds an expiring-trial row on the home list: the title comes straight from the item's resource
 * id, while getDescription picks the description text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeTrialItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeTrialExpiringViewHolder(val binding: LayoutHomeTrialItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: HomeUiItems.HomeTrialExpiringUiItem) {
        binding.apply {
            root.context.apply {
                homeImageBtnTitleTV.setText(item.titleResId)
                val description = getDescription(item.days, item.descriptionResId)
                homeImageBtnDescriptionTV.setText(description)
            }
        }
    }

    private fun getDescription(days: Int?, descriptionResId: Int): String {
        return binding.root.context.run {
            // A null days value falls back to descriptionResId; days = 3 gives "- " plus the
            // days-left string formatted with 3, while 0 or below uses that same string without
            // the prefix.
            days?.let{
                if (it > 0) {
                    "- " + getString(R.string.hp_hub_pre_isc_free_trial_days_left, it)
                } else {
                    getString(R.string.hp_hub_pre_isc_free_trial_days_left, it)
                }
            } ?: getString(descriptionResId)
        }
    }
}
