/*
 * Binds an image card from a HomeBuyBpcWithImageUiItem, showing a title, a description, a
 * background drawable and an optional arrow. A tap on the root is routed by the item's url: a
 * non-empty url goes to onUrlSelected, and an empty one goes to onItemClicked with the item's
 * HomeTypes. The handler is set once in init and reads the item that bind stores, so bind must
 * come first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeImageBtnItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTypes
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeImageBtnViewHolder(
        val binding : LayoutHomeImageBtnItemBinding,
        val listener : HomeImageBtnInterface
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var item: HomeUiItems.HomeBuyBpcWithImageUiItem

    init {
        binding.root.setOnClickListener {
            // Example: an item with url "" and some type T results in onItemClicked(T). Any
            // non-empty url is handed over unchanged.
            if(item.url.isNotEmpty()){
                listener.onUrlSelected(item.url)
            } else {
                listener.onItemClicked(item.type)
            }
        }
    }

    fun bind(item : HomeUiItems.HomeBuyBpcWithImageUiItem){
        this.item = item

        val context = binding.root.context

        binding.homeImageBtnTitleTV.setText(item.titleResId)
       // If days is non-null, for example 5, the trial-days-left format string is filled with 5.
       // If days is null, the plain descriptionResId string is used instead.
       binding.homeImageBtnDescriptionTV.text = item.days?.let { context.getString(R.string.hp_hub_pre_isc_free_trial_days_left, it) } ?: context.getString(item.descriptionResId)
        // The arrow's visibility and the card view's isClickable both follow isArrowShow. Both are
        // set in each branch so that a recycled holder does not keep the previous item's state.
        if(this.item.isArrowShow){
            binding.homeImageBtnTitleArrowIV.visibility = View.VISIBLE
            binding.layoutHomeImageCv.isClickable = true
        } else {
            binding.homeImageBtnTitleArrowIV.visibility = View.GONE
            binding.layoutHomeImageCv.isClickable = false
        }
        // The background drawable is loaded on every bind from backgroundResId.
        binding.homeImageBtnSIV.setImageDrawable(ContextCompat.getDrawable(itemView.context,item.backgroundResId))
    }

    interface HomeImageBtnInterface{
        fun onItemClicked(type : HomeTypes)
        fun onUrlSelected(url : String)
    }

}
