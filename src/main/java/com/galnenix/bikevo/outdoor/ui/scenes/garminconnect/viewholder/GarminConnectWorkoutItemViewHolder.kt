/*
 * Draws one workout as a circle with its content text, styled as checked or unchecked, with an
 * optional badge, and reports taps to a WorkoutItemClickListener. The click handler is installed
 * once in init and reads itemRef, which bind overwrites on every call, so a tap on a recycled
 * holder reports the item from its latest bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWorkoutCircleItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectGarminListItemUiItem

class GarminConnectWorkoutItemViewHolder(
    private val binding: LayoutGarminConnectWorkoutCircleItemBinding,
    private val workoutClickListener: WorkoutItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    // region Private properties
    private lateinit var itemRef: GarminConnectGarminListItemUiItem
    // endregion

    // region Constructor
    init {
        binding.garminConnectWorkoutItemSiv.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it reflects moves made after binding;
            // RecyclerView returns NO_POSITION for it while the item is being removed.
            workoutClickListener.onWorkoutItemClicked(itemRef, bindingAdapterPosition)
        }
    }
    // endregion

    // region Public methods
    fun bind(item: GarminConnectGarminListItemUiItem) {
        itemRef = item

        binding.garminConnectWorkoutIdTv.setText(item.content)

        // Both branches set background colour, text colour and stroke width, so none of these
        // carry over from an item previously bound to this recycled view.
        if (item.checked) {
            binding.garminConnectWorkoutItemSiv.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.bikevo_red
                )
            )

            binding.garminConnectWorkoutIdTv.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_first_text
                )
            )

            // Checked circles have no outline; unchecked ones get a 0.5 stroke in the other
            // branch.
            binding.garminConnectWorkoutItemSiv.strokeWidth = 0F
        } else {
            binding.garminConnectWorkoutItemSiv.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_fifteenth_background
                )
            )

            binding.garminConnectWorkoutIdTv.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.color_third_text)
            )

            binding.garminConnectWorkoutItemSiv.strokeWidth = 0.5F
        }

        // The badge appears only when associatedOrNot is true; GONE also removes the space it
        // would take in the layout.
        binding.garminConnectWorkoutItemBadgeSiv.visibility =
            if (item.associatedOrNot) View.VISIBLE
            else View.GONE
    }
    // endregion

    // region Workout Item Click Listener
    interface WorkoutItemClickListener {
        fun onWorkoutItemClicked(item: GarminConnectGarminListItemUiItem, position: Int)
    }
    // endregion
}
