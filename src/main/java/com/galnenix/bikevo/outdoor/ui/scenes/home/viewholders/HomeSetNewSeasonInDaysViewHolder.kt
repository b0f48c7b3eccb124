/*
 * Binds the home-list card about rest days before a new season. The button's click is wired once
 * at construction, and each bind refreshes the text from the item's title resource and day count.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetNewSeasonInDaysBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeSetNewSeasonInDaysViewHolder(
    private val binding: LayoutSetNewSeasonInDaysBinding,
    private val listener: HomeSetNewSeasionInDaysInterface,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Registering here rather than in bind keeps recycled holders from re-registering the
     * listener. The callback passes no item data, so the listener cannot tell which row was
     * tapped.
     */
    init {
        binding.homeImageBtnSIV.setOnClickListener { listener.onHomeSetNewSeasonInDaysClicked() }
    }


    fun bind(data: HomeUiItems.HomeSetNewSeasonInDays) {
        with(binding) {
            val context = binding.root.context
            homeSetNewSeasonInDaysTitle.setText(data.titleResId)
            val bodyText = context.getString(R.string.hp_periodo_di_riposo_prima_nuova_stagione_season_completed_new_season_rest_days)
            // The day count is placed into the resource's format placeholder using the default
            // locale.
            val content = String.format(bodyText, data.days)
            homeSetNewSeasonInDaysContent.setText(content)

        }
    }

    interface HomeSetNewSeasionInDaysInterface {
        fun onHomeSetNewSeasonInDaysClicked()
    }


}
