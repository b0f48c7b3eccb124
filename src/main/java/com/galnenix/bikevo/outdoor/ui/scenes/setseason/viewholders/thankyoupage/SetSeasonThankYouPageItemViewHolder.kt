/*
 * Binds one row of a RecyclerView list to its row layout. The item's isTest flag decides where
 * titleText goes: to the date view, which is then shown, or to the title view, with the date view
 * hidden. The icon and the text colors are then set on every bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.thankyoupage

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonYourPlanRowItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.thankyoupage.SetSeasonThankYouPageItemUIItem

class SetSeasonThankYouPageItemViewHolder(
    val binding: LayoutSetSeasonYourPlanRowItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    // region Public Methods

    fun bind(item: SetSeasonThankYouPageItemUIItem) {
        // The if expression returns the date view's visibility: true in test mode so it is shown,
        // and false otherwise so it is hidden.
        binding.layoutSetSeasonYourPlanDataTitleDateTv.isVisible = if (item.isTest) {
            // With no resource id the title view is cleared, so a recycled holder shows no text
            // from its previous row.
            if (item.dateTestResId != null) {
                binding.layoutSetSeasonYourPlanDataTitleTv.setText(item.dateTestResId)
            } else {
                binding.layoutSetSeasonYourPlanDataTitleTv.text = null
            }

            // In test mode titleText goes to the date view instead of the title view.
            binding.layoutSetSeasonYourPlanDataTitleDateTv.text = item.titleText
            binding.layoutSetSeasonYourPlanDescriptionTv.setText(item.descriptionTextResId)
            true
        } else {
            // Outside test mode the date view keeps any old text, but it is hidden.
            binding.layoutSetSeasonYourPlanDataTitleTv.text = item.titleText
            binding.layoutSetSeasonYourPlanDescriptionTv.setText(item.descriptionTextResId)
            false
        }

        binding.layoutSetSeasonYourPlanIv.setImageResource(item.iconResId)

        textStyle()
    }

    // endregion

    // region Private Methods

    private fun textStyle() {
        // Both branches end up with this color on the title and description; the date view's color
        // is not changed here.
        binding.layoutSetSeasonYourPlanDataTitleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_first_text))
        binding.layoutSetSeasonYourPlanDescriptionTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_first_text))
    }

    // endregion
}
