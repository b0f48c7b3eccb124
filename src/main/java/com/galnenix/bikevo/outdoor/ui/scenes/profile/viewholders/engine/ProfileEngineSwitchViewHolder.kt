/*
 * Binds a two-label switch row and reports toggles. The switch shows the unchecked label and a
 * separate text view shows the checked label. Each change is written into the bound item and
 * forwarded to the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineSwitchItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineSwitchUIItem

class ProfileEngineSwitchViewHolder(
    val binding: LayoutProfileEngineSwitchItemBinding,
    val listener: ProfileEngineSwitchListener
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: ProfileEngineSwitchUIItem

    init {
        // Registered once, this callback reads itemRef, so bind must run before any toggle, or the
        // lateinit access throws.
        binding.layoutProfileEngineSwitch.setOnCheckedChangeListener { _, b ->
            itemRef.isChecked = b
            listener.onSelectedSwitch(b)
        }
    }

    fun bind(item: ProfileEngineSwitchUIItem) {
        this.itemRef = item
        binding.layoutProfileEngineSwitch.setText(itemRef.uncheckedValueString)
        binding.layoutProfileEngineSwitchRightTv.setText(itemRef.checkedValueString)
    }

    interface ProfileEngineSwitchListener {
        fun onSelectedSwitch(state: Boolean)
    }
}
