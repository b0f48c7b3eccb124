/*
 * Binds a nationality autocomplete row: bind loads nation names into the dropdown, restores the
 * saved choice and sets the error background, while a click handler registered once at
 * construction maps the picked name back to its id for the listener. The nations list, replaced on
 * each bind, is state both sides share.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders

import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpNationalityBinding
import com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds.SignUpTypes

class SignUpNationalityViewHolder(
    val binding: LayoutSignUpNationalityBinding,
    private val listener: SignUpNationalityListener,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var nations: List<SignUpTypes.NationalityUiItem.NationUiItem>

    init {
        // Registered once per holder rather than on every bind; the handler reads nations, which
        // bind assigns before any adapter exists to list items.
        setAutocompleteTextView()
    }

    fun bind(item: SignUpTypes.NationalityUiItem) {
        nations = item.nations

        val list = item.nations.map { it.nation }
        val adapter = ArrayAdapter<String>(
            itemView.context,
            R.layout.layout_sign_up_nationality_list_item,
            list
        )
        binding.signUpNationalityActv.setAdapter(adapter)
        setError(item)

        item.nationalitySelected?.let { nationality ->
            val nation = nations.first { it.id == nationality }.nation
            binding.signUpNationalityActv.setText(nation, true)
        }
    }

    private fun setAutocompleteTextView() {
        binding.signUpNationalityActv.setOnItemClickListener { parent, _, position, _ ->
            // The position refers to the (possibly filtered) dropdown, so resolve the clicked nation by name
            val selected = parent.getItemAtPosition(position)
            // A name with no match is ignored; with duplicate names, the first entry's id is
            // reported.
            val nation = nations.firstOrNull { it.nation == selected } ?: return@setOnItemClickListener
            listener.onNationality(nation.id)
        }
    }

    private fun setError(item: SignUpTypes.NationalityUiItem) {
        if (item.nationalityError) {
            binding.signUpNationalityActv.setBackgroundResource(R.drawable.background_error_bikevo_text_input_layout)
        } else {
            binding.signUpNationalityActv.setBackgroundResource(R.drawable.background_bikevo_text_input_layout)
        }
    }

    interface SignUpNationalityListener {
        fun onNationality(nation: String)
    }
}
