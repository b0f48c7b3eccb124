/*
 * Shows one editable physical-data row and reports each edit to the listener along with the bound
 * row's type. The watcher is attached once in init, but bind swaps in a new item on every reuse,
 * so the type it reports comes from the latest bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePhysicalDataContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PhysicalDataTypes

class ProfilePhysicalDataContentViewHolder(
    val binding: LayoutProfilePhysicalDataContentItemBinding,
    private val physicalDataContentTextChangedListener: PhysicalDataContentOnTextChangedListener
) : BasePhysicalDataContentViewHolder(binding.root) {

    /**
     * The watcher reads this, so bind must run before the field's text can change.
     */
    private lateinit var itemRef: PhysicalDataTypes.ContentFieldUiItem

    init {
        registerEditTextWatcher(binding.profileContentEt) {
            physicalDataContentTextChangedListener.onTextChanged(
                it,
                itemRef.phisicalDataItemType
            )
        }
    }

    fun bind(item: PhysicalDataTypes.ContentFieldUiItem) {
        // This is set first so that any watcher call caused by the setText below reports this
        // item's type, not the previous one's.
        itemRef = item
        binding.profileContentTitleTv.setText(item.titleResId)
        binding.profileContentEt.setHint(item.hintResId)
        if (item.value.isNotBlank()) {
            binding.profileContentEt.setText(item.value)
        } else {
            // Clears text left over from an earlier item when this item's value is blank.
            binding.profileContentEt.setText("")
        }
        binding.profileContentTil.isErrorEnabled = item.error
        if (item.phisicalDataItemType == PhysicalDataItemType.AGE) {
            binding.profileContentEt.isEnabled = false
        } else {
            // The field is re-enabled here because a recycled holder may still be disabled from an
            // AGE row.
            binding.profileContentEt.isEnabled = true
        }
    }

    interface PhysicalDataContentOnTextChangedListener {
        fun onTextChanged(text: String, contentType: PhysicalDataItemType)
    }
}
