/*
 * Shows the save, back and repeat buttons at the foot of the completed-training screen. Click
 * handlers are attached once in init and forward to the listener. They read whatever item was
 * bound last, so a recycled holder reports its current row's data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTraningCompletedFooterItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType

class TrainingCompletedFooterViewHolder(val binding: LayoutTraningCompletedFooterItemBinding, val listener: TrainingCompletedFooterListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; clicks made before then send empty strings and false to the
     * listener.
     */
    private var item: TrainingCompletedItemType.FooterUIItem? = null

    init {
        binding.layoutTrainingCompletedSaveBtn.setOnClickListener {
            // The id and platform are read at click time rather than captured in init, because the
            // holder is created before any item is bound.
            listener.onClickSave(item?.trainingId ?: "", item?.platform ?: "")
        }
        binding.layoutTrainingCompletedBackBtn.setOnClickListener {
            listener.onClickBack()
        }
        binding.layoutTrainingCompletedRepeatBtn.setOnClickListener {
            listener.onClickRepeat(item?.trainingDate ?: "", item?.isIndoor ?: false)
        }
    }

    fun bind(item: TrainingCompletedItemType.FooterUIItem){
        this.item = item

        binding.layoutTrainingCompletedSaveBtn.setText(item.textSaveResId)
        binding.layoutTrainingCompletedBackBtn.setText(item.textBackResId)
        binding.layoutTrainingCompletedRepeatBtn.setText(item.textRepeatResId)
    }

    /**
     * Implemented by the screen that owns the list; the holder only forwards clicks and performs
     * no action itself.
     */
    interface TrainingCompletedFooterListener{
        fun onClickSave(trainingId:String, platform: String)
        fun onClickBack()
        fun onClickRepeat(trainingDate: String, isIndoor: Boolean)
    }
}
