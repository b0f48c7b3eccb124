/*
 * Shows one selectable sensor card and toggles it on tap. The tap flips checked on the bound item
 * itself, reports the sensor id and new value to the listener, then restyles. Because the item is
 * changed in place, a later bind of the same item shows the saved choice.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutQpSensorsSensorItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPSensorsEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QualityProfilingSensorsSensorUiItem

class QPSensorsContentViewHolder(private val checkedListenerFrag: OnCheckedListener,
                                 private val binding: LayoutQpSensorsSensorItemBinding) : RecyclerView.ViewHolder(binding.root) {

    interface OnCheckedListener {
        fun onCheckedChange(tag: QPSensorsEnum, value: Boolean)
    }

    lateinit var itemRef: QualityProfilingSensorsSensorUiItem

    init {
        binding.root.setOnClickListener {
            // Changes the shared item directly, so the adapter's data and the listener see the
            // same value.
            itemRef.checked = !itemRef.checked
            checkedListenerFrag.onCheckedChange(itemRef.id, itemRef.checked)
            setStyle()
        }
    }

    fun bind(item: QualityProfilingSensorsSensorUiItem) {
        itemRef = item
        binding.qpSensorsContentTitleTv.setText(item.sensNameResId)

        if (item.sensFacResId == null) {
            binding.qpSensorsContentFacTv.visibility = View.GONE
        } else {
            binding.qpSensorsContentFacTv.setText(item.sensFacResId)
            binding.qpSensorsContentFacTv.visibility = View.VISIBLE
        }

        setStyle()
    }

    /**
     * Keeps the card stroke and the checkbox in step with itemRef.checked: second border colour
     * when checked, first when not.
     */
    private fun setStyle() {
        if (itemRef.checked)
            binding.qpSensorsContentCv.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.color_second_border))
        else
            binding.qpSensorsContentCv.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.color_first_border))

        binding.qpSensorsContentSelectCb.isChecked = itemRef.checked
    }
}
