/*
 * Binds one tool container row: an editable title, a delete button, an icon and a nested list of
 * tool items with its own adapter. Title edits go to the listener with the bound item's type. Text
 * changes in nested rows arrive through onTextChanged and are forwarded unchanged as
 * onTextItemChanged. Listeners are attached once in init and read itemRef when an event fires, so
 * bind must run before any text event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.tools

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistYourToolsAddToolContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.tools.ProfileCyclistProfileYourToolsInternalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsContainerUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum

class ProfileCyclistYourToolsContainerViewHolder(
    val binding: LayoutProfileCyclistYourToolsAddToolContentItemBinding,
    val listener: ProfileCyclistYourToolsContainerListener
) : RecyclerView.ViewHolder(binding.root),
    ProfileCyclistProfileYourToolsInternalAdapter.ProfileCyclistProfileYourToolsInternalListener {

    /**
     * Set by bind and read by the title watcher. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemRef: ProfileCyclistYourToolsContainerUIItem

    /**
     * Created on first access in init with an empty list and this holder as its listener, so
     * nested text edits route back here.
     */
    val adapter: ProfileCyclistProfileYourToolsInternalAdapter by lazy {
        ProfileCyclistProfileYourToolsInternalAdapter(
            mutableListOf(),
            this
        )
    }

    init {
        binding.layoutCyclistYourToolRv.setAdapter(adapter)
        binding.layoutCyclistYourToolTitleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               listener.onTextTitleChanged(itemRef.type, s?.toString()?:"")
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.layoutCyclistYourToolDeleteBtn.setOnClickListener {
            listener.onDeleteClicked()
        }

    }

    fun bind(item: ProfileCyclistYourToolsContainerUIItem) {
        // This is assigned before setText below because setText fires the title watcher, which
        // reads itemRef.type. So each bind also reports the bound title text at once.
        itemRef = item

        if (itemRef.contentTitleString.isNullOrEmpty())
            binding.layoutCyclistYourToolTitleEt.setText(itemRef.titleTextResId)
        else
            binding.layoutCyclistYourToolTitleEt.setText(itemRef.contentTitleString)
        binding.layoutCyclistYourToolDeleteBtn.setText(item.deleteTextResId)
        binding.layoutCyclistYourToolIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                itemRef.iconResId
            )
        )

        // The nested list is replaced as a whole rather than diffed, so a recycled holder drops
        // the previous item's tools.
        adapter.items.clear()
        adapter.items.addAll(itemRef.items)
        adapter.notifyDataSetChanged()

    }

    override fun onTextChanged(type: ProfileCyclistYourToolsToolType, text: String) {
      listener.onTextItemChanged(type, text)
    }

    interface ProfileCyclistYourToolsContainerListener {
        fun onDeleteClicked()
        fun onTextItemChanged(type: ProfileCyclistYourToolsToolType, text: String)
        fun onTextTitleChanged(type: QPYourToolsContentItemEnum, text: String)
    }
}
