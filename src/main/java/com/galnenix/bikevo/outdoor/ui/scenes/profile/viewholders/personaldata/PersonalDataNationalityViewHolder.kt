/*
 * Binds a nationality dropdown whose choices come from the bound item and maps the chosen name
 * back to its id. bind keeps the nation list, builds a new ArrayAdapter of names and shows the
 * selected one. The watcher set up in init looks up the current text in that kept list and reports
 * id and name only on an exact match.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata

import android.widget.ArrayAdapter

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePersonalDataNationalityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PersonalDataTypes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.BasePersonalDataViewHolder

class PersonalDataNationalityViewHolder(
        val binding: LayoutProfilePersonalDataNationalityItemBinding,
        private val profileDataNationalityListener: PersonalDataNationalityListener
) : BasePersonalDataViewHolder(binding.root) {

    /**
     * Filled by bind; the watcher reads it, so bind must run before any text change reaches the
     * watcher.
     */
    private lateinit var nations: List<PersonalDataTypes.PersonalDataNationalityUiItem.NationUiItem>

    init {
        setTextWatchers()
    }

    fun bind(item: PersonalDataTypes.PersonalDataNationalityUiItem) {
        nations = item.nations
        val context = itemView.context
        val adapter = ArrayAdapter(
                context,
                R.layout.layout_sign_up_nationality_list_item,
                item.nations.map {
                    it.nation
                })
        binding.profileNationalityActv.setAdapter(adapter)
        if (item.nationalitySelected != null) {
            binding.profileNationalityActv.setText(
                    item.nations.firstOrNull { it.id == item.nationalitySelected }?.nation ?: "", false
            )
        }
        binding.profileNationalityTil.isErrorEnabled = item.nationalityError
    }

    private fun setTextWatchers() {
        registerEditTextWatcher(binding.profileNationalityActv) {
            // A partial entry matches no name, so no call is made; only a complete name equal to a
            // list entry reports that entry's id.
            nations.firstOrNull { nation -> nation.nation == it }?.id?.let { id ->
                profileDataNationalityListener.onNationalityChanged(
                        id, it
                )
            }
        }
    }

    interface PersonalDataNationalityListener {
        fun onNationalityChanged(id: String, nation: String)
    }
}
