/*
 * Renders one password field of the change-password list and reports edits and forgot-password
 * taps through ProfileChangePassListener. bind stores the item, sets the header and footer texts
 * and styles the row by its type. The actual-password row gets a red, visible footer. The
 * new-password row gets error or normal styling with its footer shown. The repeat row gets the
 * same styling with the footer hidden. The text watcher and footer click listener are set once in
 * init and read itemRef when they fire, so a recycled holder reports the type of the item it was
 * last bound to.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import android.view.View

import androidx.core.content.ContextCompat

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileUpdatePassFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileChangePassType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileChangePassUiItem

import timber.log.Timber

class ProfileChangePassViewHolder(val binding: LayoutProfileUpdatePassFieldItemBinding, private val profileChangePassListener: ProfileChangePassListener) :
        BaseChangePasswordViewHolder(binding.root) {

    /**
     * Stays null until the first bind, and both listeners drop events while it is null.
     */
    private var itemRef: ProfileChangePassUiItem? = null

    /**
     * Registered once per holder rather than in bind, so rebinding never stacks extra watchers on
     * the same EditText.
     */
    init {
        registerEditTextWatcher(binding.profileChangePassEt) {
            if (itemRef != null) {
                profileChangePassListener.onPassChange(it, itemRef!!.type)
                Timber.d("Text changed")
            }
        }
        binding.profileChangePassFooterField.setOnClickListener {
            // Only the actual-password row triggers the forgot-password callback. Taps on the
            // footer of the other rows are ignored.
            if (itemRef != null && itemRef!!.type == ProfileChangePassType.ACTUAL) {
                Timber.d("Text clicked")
                profileChangePassListener.onForgotPasswordClicked()
            }
        }
    }

    fun bind(item: ProfileChangePassUiItem) {
        itemRef = item

        binding.profileChangePassTitleField.setText(item.headerResId)
        if (item.footerResId != null) binding.profileChangePassFooterField.setText(item.footerResId)

        when (item.type) {
            ProfileChangePassType.ACTUAL -> {
                setupForActualPass()
            }
            ProfileChangePassType.NEW -> {
                setupForNewPass(item.error)
            }
            ProfileChangePassType.REPEAT -> {
                setupForRepeatPass(item.error)
            }
        }
    }

    private fun setupForActualPass() {
        binding.profileChangePassFooterField.setTextColor(
            ContextCompat.getColor(binding.root.context, R.color.bikevo_red)
        )
        binding.profileChangePassFooterField.visibility = View.VISIBLE
    }

    /**
     * The error flag switches both the field background and the text color, so the two always
     * change together.
     */
    private fun setupForNewPass(error: Boolean) {
        if (error) {
            binding.profileChangePassIl.setBackgroundResource(R.drawable.background_bikevo_sign_in_error)
            binding.profileChangePassEt.setTextColor(ContextCompat.getColor(itemView.context, R.color.edit_text_text_error_color))
        } else {
            binding.profileChangePassIl.setBackgroundResource(R.drawable.background_bikevo_sign_in_normal)
            binding.profileChangePassEt.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_third_text))
        }
        binding.profileChangePassFooterField.visibility = View.VISIBLE
    }

    private fun setupForRepeatPass(error: Boolean) {
        if (error) {
            binding.profileChangePassIl.setBackgroundResource(R.drawable.background_bikevo_sign_in_error)
            binding.profileChangePassEt.setTextColor(ContextCompat.getColor(itemView.context, R.color.edit_text_text_error_color))
        } else {
            binding.profileChangePassIl.setBackgroundResource(R.drawable.background_bikevo_sign_in_normal)
            binding.profileChangePassEt.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_third_text))

        }
        // Hidden for the repeat row, so only the ACTUAL and NEW rows show a footer.
        binding.profileChangePassFooterField.visibility = View.GONE
    }



    /**
     * onPassChange gets the full field text after every edit, together with the field's type, so
     * one listener can serve all three rows.
     */
    interface ProfileChangePassListener {
        fun onPassChange(text: String, fieldType: ProfileChangePassType)

        fun onForgotPasswordClicked()
    }

}
