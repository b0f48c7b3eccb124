/*
 * Shows the free-text "other" entry of the physical-activity list and passes edits on to a
 * listener. bind stores the item, sets its hint and writes its stored content into the field. The
 * text watcher comes from the base class.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStylePhysicalActivityItems.PhysicalActivityOtherUiItem

class ProfileLifeStylePhysicalActivityOtherItemViewHolder(
    private val binding: LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding,
    private val onPhysicalActivityOtherItemsTextListenerListener: OnPhysicalActivityOtherItemTextChangedListener
) : BasePhysicalActivityViewHolder(binding.root) {
    interface OnPhysicalActivityOtherItemTextChangedListener {
        fun onTextChanged(text: String)
    }

    private lateinit var itemRef: PhysicalActivityOtherUiItem

    init {
        // The watcher is registered once per holder, so the same callback serves every item this
        // holder is later bound to. The listener gets only the text, not the item it belongs to.
        registerEditTextWatcher(binding.profileAccountEmailEt) { text ->
            onPhysicalActivityOtherItemsTextListenerListener.onTextChanged(text)
        }
    }

    fun bind(item: PhysicalActivityOtherUiItem) {
        itemRef = item
        binding.profileAccountEmailEt.setHint(item.hintResId)
        binding.profileAccountEmailEt.setText(item.content)
    }
}
