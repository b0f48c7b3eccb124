/*
 * Shows the account email field with its error flag and reports each text change of that field to
 * the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata

import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePersonalDataAccountItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PersonalDataTypes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.BasePersonalDataViewHolder

class PersonalDataAccountViewHolder(
        val binding: LayoutProfilePersonalDataAccountItemBinding,
        private val onEmailChanged: PersonalDataAccountLinstener
) : BasePersonalDataViewHolder(binding.root) {

    init {
        // The watcher is registered once per holder through the base class helper, not in bind, so
        // rebinding adds no further watchers.
        setTextWatchers()
    }

    fun bind(item: PersonalDataTypes.PersonalDataAccountUiItem) {
        binding.profileAccountEmailEt.setText(item.email)
        // Only switches the error state of the layout on or off; no error message is set here.
        binding.profileAccountEmailTil.isErrorEnabled = item.emailError
    }

    private fun setTextWatchers() {
        registerEditTextWatcher(binding.profileAccountEmailEt) {
            onEmailChanged.onEmailChanged(it)
        }
    }

    interface PersonalDataAccountLinstener {
        fun onEmailChanged(text: String)
    }
}
