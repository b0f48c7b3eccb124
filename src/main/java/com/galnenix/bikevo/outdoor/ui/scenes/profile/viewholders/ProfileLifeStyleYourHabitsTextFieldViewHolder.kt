/*
 * Shows one titled text field of the your-habits section and reports edits together with the bound
 * item's field type. The watcher registered in init forwards text only while notifier is true.
 * bind sets the flag only after it has written the item's content, so the text set by the first
 * bind is held back. Later binds run with the flag already set.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleYourHabitsTextFieldsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleYourHabitsTextFieldItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleYourHabitsItems.YourHabitsTextFieldUiItem

class ProfileLifeStyleYourHabitsTextFieldViewHolder(
    private val binding: LayoutProfileLifestyleYourHabitsTextFieldsItemBinding,
    private val onTextFieldChanged: YourHabitsTextFieldTextChangedListener?
) : BaseYourHabitsTextFieldViewHolder(binding.root) {
    interface YourHabitsTextFieldTextChangedListener {
        fun onTextFieldTextChanged(
            text: String,
            fieldType: ProfileLifeStyleYourHabitsTextFieldItemType
        )
    }

    private lateinit var itemRef: YourHabitsTextFieldUiItem

    // Text changes are forwarded only after the first bind has filled the field
    private var notifier = false

    init {
        registerEditTextWatcher(binding.profileLifeStyleYourHabitsEt) { text ->
            if (notifier) {
                // With a null listener, edits are simply dropped. The field type is read from
                // itemRef at change time, so it follows whichever item is bound now.
                onTextFieldChanged?.onTextFieldTextChanged(text, itemRef.fieldType)
            }
        }
    }

    fun bind(item: YourHabitsTextFieldUiItem) {
        itemRef = item
        binding.profileLifeStyleYourHabitsTitle.setText(item.titleResId)
        binding.profileLifeStyleYourHabitsEt.setHint(item.hintResId)
        binding.profileLifeStyleYourHabitsEt.setText(item.content)
        notifier = true
        binding.profileLifeStyleYourHabitsEt.imeOptions = item.imeOptions
    }
}
