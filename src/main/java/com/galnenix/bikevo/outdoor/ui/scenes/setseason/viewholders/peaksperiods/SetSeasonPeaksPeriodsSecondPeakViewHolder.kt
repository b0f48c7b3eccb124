/*
 * Holds the row for the optional second peak; the listener given at construction hears when the
 * add/remove button toggles the item's checked flag and when the second-period button is pressed.
 * bind must run before any tap on the add/remove button, because that handler reads the lateinit
 * itemRef. The flag lives on the item itself, so the owner of the list sees the toggled value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.peaksperiods

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsSecondPeakUIItem

class SetSeasonPeaksPeriodsSecondPeakViewHolder(
    val binding: LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding,
    val listener: SetSeasonPeaksPeriodsSecondPeakListener
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: SetSeasonPeaksPeriodsSecondPeakUIItem

    init {
        binding.layoutSetSeasonPeaksPeriodsPrincipalPeakBtn.setOnClickListener {
            // The item is flipped in place before the listener is called, so onButtonPress gets
            // the new value; the section's visibility is not changed here, only when the row is
            // bound again.
            itemRef.isCheckedOptionalPeak = !itemRef.isCheckedOptionalPeak
            listener.onButtonPress(itemRef.isCheckedOptionalPeak, bindingAdapterPosition)
        }

        binding.layoutSetSeasonPeaksPeriodsSecondPeakBtn.setOnClickListener {
            listener.onSecondPeriodItemSelected()
        }
    }

    fun bind(item: SetSeasonPeaksPeriodsSecondPeakUIItem) {
        itemRef = item
        binding.layoutSetSeasonPeaksPeriodsSecondPeakTitleTv.setText(
            itemRef.titleTextResId
        )
        // Checked shows the second peak section with the remove text and icon, unchecked hides it
        // with the add text and icon; a null resource id leaves the button's current text or icon
        // unchanged.
        if (itemRef.isCheckedOptionalPeak) {
            binding.layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout.visibility = View.VISIBLE
            itemRef.buttonRemoveTextResId?.let { binding.layoutSetSeasonPeaksPeriodsPrincipalPeakBtn.setText(it) }
            itemRef.buttonRemoveImageResId?.let { binding.layoutSetSeasonPeaksPeriodsPrincipalPeakBtn.setIconResource(it) }
        } else {
            binding.layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout.visibility = View.GONE
            itemRef.buttonAddTextResId?.let { binding.layoutSetSeasonPeaksPeriodsPrincipalPeakBtn.setText(it) }
            itemRef.buttonAddImageResId?.let { binding.layoutSetSeasonPeaksPeriodsPrincipalPeakBtn.setIconResource(it) }
        }

        binding.layoutSetSeasonPeaksPeriodsSecondPeakBtn.setText(item.peaksSelected)
    }

    interface SetSeasonPeaksPeriodsSecondPeakListener {
        fun onSecondPeriodItemSelected()
        fun onButtonPress(isChecked: Boolean, position: Int)
    }
}
