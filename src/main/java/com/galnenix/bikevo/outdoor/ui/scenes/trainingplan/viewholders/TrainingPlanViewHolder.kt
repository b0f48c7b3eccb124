/*
 * Binds a training-plan card whose background, title and description come from a
 * TrainingPlanItemUIItem, and reports the item's type to the listener when the card root is
 * tapped. For EXECUTE_TEST items the description is built from numberOfDays instead of a fixed
 * resource, and its colour shows whether days remain. A positive day count also hides the arrow
 * and makes the inner card non-clickable. bind must run before any tap, because the click reads
 * itemRef.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanTrainingplanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanUIItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingPlanItemUIItem

class TrainingPlanViewHolder(
    val binding: LayoutTrainingPlanTrainingplanItemBinding,
    val listener: TrainingPlanListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the last bound item. The single root click listener reads it, so it always reports the
     * current item after a rebind.
     */
    lateinit var itemRef: TrainingPlanItemUIItem

    interface TrainingPlanListener {
        fun onTrainingPlanClicked(type: TrainingPlanUIItemType)
    }

    init {
        binding.root.setOnClickListener {
            listener.onTrainingPlanClicked(itemRef.type)
        }
    }

    fun bind(item: TrainingPlanItemUIItem) {

        itemRef = item

        binding.layoutTrainingPlanBgIV.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                item.backgroundResId
            )
        )
        binding.layoutTrainingPlanTitle.setText(itemRef.titleResId)
        when(item.type){
            TrainingPlanUIItemType.EXECUTE_TEST ->{
                // A value of zero selects the "today" string. Any other value is passed as the
                // format argument of the days-left string, so 5 fills its placeholder with 5.
                binding.layoutTrainingPlanDescription.text = if (item.numberOfDays == 0){
                    binding.root.context.getString(R.string.hp_post_imposta_stagione_first_test_today_days_left)
                }else{
                    binding.root.context.getString(R.string.hp_post_imposta_stagione_first_test_days_left,item.numberOfDays)

                }
                // Positive counts use the first text colour; zero or null use the second.
                binding.layoutTrainingPlanDescription.setTextColor(if (item.numberOfDays != null && item.numberOfDays > 0)
                    ContextCompat.getColor(binding.root.context,R.color.color_first_text) else ContextCompat.getColor(binding.root.context,R.color.color_second_text))

            }
            else ->{
                binding.layoutTrainingPlanDescription.setText(itemRef.descriptionResId)
            }
        }

        // This applies to every type, not only EXECUTE_TEST. For example, numberOfDays = 3 hides
        // the arrow and turns off clicks on the inner card, while 0 or null show the arrow and
        // turn clicks on.
        if(item.numberOfDays != null && item.numberOfDays > 0){
            binding.layoutTrainingPlanArrowIv.visibility = View.GONE
            binding.layoutTrainingPlanCv.isClickable = false
        }else{
            binding.layoutTrainingPlanArrowIv.visibility = View.VISIBLE
            binding.layoutTrainingPlanCv.isClickable = true
        }
    }

}
