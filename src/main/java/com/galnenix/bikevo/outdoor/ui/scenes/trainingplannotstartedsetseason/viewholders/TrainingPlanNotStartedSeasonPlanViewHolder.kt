/*
 * Shows one season-plan row in a RecyclerView and passes clicks on editable rows to a listener.
 * bind stores the item in itemRef, fills the title and description, and shows the arrow only when
 * the item is editable. The click handler set once in init reads itemRef, so bind must run before
 * any click.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedTrainingPlanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedPlanType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedSeasonPlanUIItem

class TrainingPlanNotStartedSeasonPlanViewHolder(
    val binding: LayoutTrainingPlanNotStartedTrainingPlanItemBinding,
    val listener: MSNStartedStartTrainingPlanListener
) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var itemRef: TrainingPlanNotStartedSeasonPlanUIItem

    init {
        itemView.setOnClickListener {
            if (itemRef.isEditable)
                // bindingAdapterPosition can be RecyclerView.NO_POSITION once the holder has no
                // adapter position; it is passed on unchecked.
                listener.onClickItem(bindingAdapterPosition, itemRef.type)
        }
    }

    fun bind(item: TrainingPlanNotStartedSeasonPlanUIItem) {
        itemRef = item
        binding.layoutModifySeasonNotStartedPlanTitleTv.setText(itemRef.titleTextResId)

        // A description resource ID wins; the plain string is used only when the ID is null.
        if (itemRef.descriptionTextResId != null) {
            itemRef.descriptionTextResId?.let { binding.layoutModifySeasonNotStartedPlanDescriptionTv.setText(it) }
        } else binding.layoutModifySeasonNotStartedPlanDescriptionTv.setText(itemRef.descriptionTextString)

        if (itemRef.isEditable) {
            binding.layoutModifySeasonNotStartedPlanArrowIv.visibility = View.VISIBLE
        } else {
            binding.layoutModifySeasonNotStartedPlanArrowIv.visibility = View.GONE
        }
    }

    interface MSNStartedStartTrainingPlanListener {
        fun onClickItem(position: Int, type: TrainingPlanNotStartedPlanType)
    }
}
