/*
 * Binds a GarminConnectTrainingUiItem into the training card layout. The title and date are
 * written on every bind. The outdoor and indoor times and the metabolic and force tags are each
 * optional: a non-null value fills its block and shows it, and null sets the block to GONE so the
 * remaining rows close up.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectTrainingCardItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectTrainingUiItem

class GarminConnectTrainingItemViewHolder(
    val binding: LayoutGarminConnectTrainingCardItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GarminConnectTrainingUiItem) {
        binding.garminConnectTrainingDetailId.text = item.title
        binding.garminConnectTrainingDetailDate.text = item.date

        // Visibility is set in both branches so a recycled holder cannot keep a block shown for a
        // previous item whose value was present.
        if (item.outdoorTime != null) {
            binding.garminConnectTimeOutdoorValue.text = item.outdoorTime
            binding.garminConnectTrainingTimeOutdoor.visibility = View.VISIBLE
        } else {
            binding.garminConnectTrainingTimeOutdoor.visibility = View.GONE
        }

        // An absent indoor time hides its whole row, label included.
        if (item.indoorTime != null) {
            binding.garminConnectTimeIndoorValue.text = item.indoorTime
            binding.garminConnectTrainingTimeIndoor.visibility = View.VISIBLE
        } else {
            binding.garminConnectTrainingTimeIndoor.visibility = View.GONE
        }

        if (item.metabolicTag != null) {
            // color holds a color resource id, which ContextCompat.getColor turns into a color
            // value using this view's context.
            binding.garminConnectTrainingTypeMetabolicSiv.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    item.metabolicTag.color)
            )
            // The badge label is the tag's id.
            binding.garminConnectTrainingTypeMetabolicTitleTv.text = item.metabolicTag.id
            binding.garminConnectTrainingTypeMetabolicContainer.visibility = View.VISIBLE
        } else {
            binding.garminConnectTrainingTypeMetabolicContainer.visibility = View.GONE
        }

        // Independent of the metabolic tag: either badge, both or neither can be shown.
        if (item.forceTag != null) {
            binding.garminConnectTrainingTypeForceSiv.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    item.forceTag.color)
            )
            binding.garminConnectTrainingTypeForceTitleTv.text = item.forceTag.id
            binding.garminConnectTrainingTypeForceContainer.visibility = View.VISIBLE
        } else {
            binding.garminConnectTrainingTypeForceContainer.visibility = View.GONE
        }
    }
}
