/*
 * Binds the rating-test card. The description and its colour depend on numberOfDays, and the arrow
 * and card clickability follow isShowArrow. A tap anywhere on the root calls onRatingTestItemClick
 * with no arguments, so the holder does not keep the item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeRatingTestItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeRatingTestViewHolder(
        val binding : LayoutHomeRatingTestItemBinding,
        val listener : HomeRatingTestViewHolderListener

) : RecyclerView.ViewHolder(binding.root) {


    init{
        binding.root.setOnClickListener{ listener.onRatingTestItemClick() }
    }

    fun bind(item : HomeUiItems.HomeRatingTestUiItems){
        val context = binding.root.context
        binding.ratingTestTitle.setText(item.titleResId)
        // Zero selects the "today" string. Any other value, for example 3, fills the days-left
        // format string with 3, and this includes negative values.
        binding.ratingTestDescription.text = if(item.numberOfDays == 0) context.getString(R.string.hp_post_imposta_stagione_first_test_today_days_left) else context.getString(R.string.hp_post_imposta_stagione_first_test_days_left,item.numberOfDays)
        // The colour test is > 0, not != 0. A count of 3 gets color_first_text, while 0 or a
        // negative count gets color_second_text.
        binding.ratingTestDescription.setTextColor(if(item.numberOfDays > 0) ContextCompat.getColor(context, R.color.color_first_text) else ContextCompat.getColor(context,R.color.color_second_text))
        if(item.isShowArrow){
            binding.ratingTestArrowIv.visibility = View.VISIBLE
        } else {
            binding.ratingTestArrowIv.visibility = View.GONE
        }
        // The card view can be clicked only when the arrow is shown, and the value is reassigned
        // on every bind.
        binding.ratingTestCardView.isClickable = item.isShowArrow
    }

    interface HomeRatingTestViewHolderListener{
        fun onRatingTestItemClick()
    }
}
