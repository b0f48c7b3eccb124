/*
 * Displays one summary row of the plan, with an icon, a title and a description each taken from
 * the item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedYourPlanItemUIItem

class TrainingPlanNotStartedYourPlanItemsViewHolder(val binding: LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item : TrainingPlanNotStartedYourPlanItemUIItem){
        binding.layoutSetSeasonYourPlanIv.setImageResource(item.iconResId)
        // A non-blank text string wins over the resource id; null, empty or spaces-only text such
        // as "  " falls back to titleDataTextResId.
        if(item.titleDataStringText.isNullOrBlank()){
            binding.layoutSetSeasonYourPlanDataTitleTv.setText(item.titleDataTextResId)
        }else{
            binding.layoutSetSeasonYourPlanDataTitleTv.text = item.titleDataStringText
        }
        binding.layoutSetSeasonYourPlanDescriptionTv.setText(item.descriptionTextResId)
    }
}
