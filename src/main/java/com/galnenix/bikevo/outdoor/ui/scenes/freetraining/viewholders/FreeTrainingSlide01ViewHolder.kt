/*
 * Binds the first free-training slide, filling its description text view from a string resource ID
 * carried by the slide's UI item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutFreeTrainingSlide01Binding
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.uiitems.FreeTrainingSlide01UIItem

class FreeTrainingSlide01ViewHolder(val binding: LayoutFreeTrainingSlide01Binding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FreeTrainingSlide01UIItem) {
        // Because the argument is an Int, setText loads the string resource it refers to.
        binding.freeTrainingSlideDescription01Tv.setText(item.descriptionTextResId)
    }

}
