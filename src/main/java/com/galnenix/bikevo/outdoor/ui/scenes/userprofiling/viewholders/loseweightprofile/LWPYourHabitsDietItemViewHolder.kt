/*
 * Renders one diet question as a title and a chip group that is rebuilt on each bind. bind copies
 * the question's diets into a local list, removes every old chip, then inflates one chip per diet.
 * Each chip reports its own check changes to the listener with its diet type, so the caller keeps
 * the selection state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourHabitDietContainerBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourHabitsDietItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPDietType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourHabitsDietQuestionUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourHabitsDietUiItem

class LWPYourHabitsDietItemViewHolder(
    val binding: LayoutLwpYourHabitDietContainerBinding,
    val listener: LWPYourHabitsDietItemListener
) : RecyclerView.ViewHolder(binding.root) {

    private val items = mutableListOf<LWPYourHabitsDietUiItem>()

    fun bind(item: LWPYourHabitsDietQuestionUiItem) {
        items.clear()
        items.addAll(item.diets)
        binding.lwpYourHabitsDietTitleTv.setText(item.titleResId)
        // Removing old chips first keeps a recycled holder from showing the previous question's
        // diets next to the new ones.
        binding.lwpYourHabitsDietChipsGroup.removeAllViews()
        items.forEach {
            addNewChip(it)
        }
    }

    private fun addNewChip(item: LWPYourHabitsDietUiItem) {
        val chip = LayoutLwpYourHabitsDietItemBinding.inflate(
            LayoutInflater.from(itemView.context)
        ).itemChip
        chip.setText(item.titleResId)
        chip.isChecked = item.isSelected
        // Attached after isChecked is set, so setting the initial value does not fire a callback
        // to the listener.
        chip.setOnCheckedChangeListener { _, isChecked ->
            listener.onDietSelected(item.dietType, isChecked)
        }
        chip.id = ViewCompat.generateViewId()
        binding.lwpYourHabitsDietChipsGroup.addView(chip)
    }

    interface LWPYourHabitsDietItemListener {
        fun onDietSelected(type: LWPDietType, isSelected: Boolean)
    }
}
