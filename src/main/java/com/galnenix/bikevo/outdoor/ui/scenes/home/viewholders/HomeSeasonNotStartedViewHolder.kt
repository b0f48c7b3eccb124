/*
 * Fills the home-list card shown before a season starts. The title comes straight from a string
 * resource id, and the body is a localized template with the item's day count filled in.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSeasonNotStartedItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeSeasonNotStartedViewHolder(val binding: LayoutSeasonNotStartedItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HomeUiItems.HomeSeasonNotStartedUiItems) {
        with(binding) {
            val context = binding.root.context
            homeSeasonNotStartedTitleTV.setText(item.titleResId)
            val content = context.getString(R.string.piano_di_allenamento_msa_starting_date_card_description)
            // String.format uses the default locale, and the day count lands wherever the
            // resource's placeholder sits.
            val bodyText = String.format(content, item.days)
            homeSeasonNotStartedDescriptionTV.setText(bodyText)
        }
    }

    interface HomeNextSeasonViewHolderListener {
        fun onHomeNextSeasonItemClick()
    }
}
