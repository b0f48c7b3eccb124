/*
 * Binds one tool entry row with a title and an editable description. Every description change is
 * reported to the listener with the bound item's type. The watcher is attached once in init, so
 * recycled holders keep it and rely on bind to update itemRef first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.tools

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistYourToolsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsUIItem

class ProfileCyclistYourToolsInternalViewHolder(
    val binding: LayoutProfileCyclistYourToolsItemBinding,
    val listener: ProfileCyclistYourToolsInternalListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read by the watcher on each change. It must be assigned before any setText in bind, or the
     * first bind throws and later binds report the previous item's type.
     */
    lateinit var itemRef: ProfileCyclistYourToolsUIItem

    init {
        binding.layoutProfileCyclistYourToolsDescriptionEt.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener.onTextChanged(itemRef.type, s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun bind(item: ProfileCyclistYourToolsUIItem) {
        itemRef = item

        binding.layoutProfileCyclistYourToolsTitleTv.setText(item.titleResId)
        if (itemRef.contentDescriptionString.isNullOrEmpty()) {
            // Clearing is needed because a recycled holder may still show the last item's text,
            // which would hide the hint. This setText also reports "" to the listener.
            binding.layoutProfileCyclistYourToolsDescriptionEt.setText("")
            binding.layoutProfileCyclistYourToolsDescriptionEt.setHint(item.hintDescriptionResId)
        } else
            binding.layoutProfileCyclistYourToolsDescriptionEt.setText(itemRef.contentDescriptionString)

        binding.layoutProfileCyclistYourToolsDescriptionEt.setImeOptions(item.imeOptions)

    }

    interface ProfileCyclistYourToolsInternalListener {
        fun onTextChanged(type: ProfileCyclistYourToolsToolType, text: String)
    }
}
