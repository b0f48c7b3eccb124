/*
 * Shows one editable distance field in a list and reports each text change and "next" action to
 * the listener. The holder is created once with its text watcher and editor listener and is then
 * rebound through bind, which sets fieldItem, the hint and the text. Because setText fires the
 * watcher, each bind also sends the item's own text back through onChangeText.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpKmTraveledLastSeasonFieldKmItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonFieldUIItem

class QPKmTraveledLastSeasonFieldViewHolder(
    val binding: LayoutQpKmTraveledLastSeasonFieldKmItemBinding,
    val listener: QPKmTraveledLastSeasonFieldViewHolderInterface
) : RecyclerView.ViewHolder(binding.root) {

    interface QPKmTraveledLastSeasonFieldViewHolderInterface {
        fun onChangeText(item: QPKmTraveledLastSeasonFieldUIItem, editKm: String)
        fun onNextFocusEvent(position: Int)
    }

    init {
        binding.qpKmTraveledLastSeasonEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit and on the setText in bind, so fieldItem must already be set
                // or the lateinit read throws; bind assigns it first for this reason.
                listener.onChangeText(fieldItem, s.toString())
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Any action other than "done" moves the focus on to the next field
        binding.qpKmTraveledLastSeasonEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true marks the done action as handled here, so the system does not
                // apply its own handling to it.
                true
            } else {
                // The position is read when the action happens, so it follows moves in the list
                // without a rebind.
                listener.onNextFocusEvent(bindingAdapterPosition)
                // Returning false leaves the action to the system after the listener has been
                // told.
                false
            }
        }
    }

    lateinit var fieldItem: QPKmTraveledLastSeasonFieldUIItem

    fun bind(item: QPKmTraveledLastSeasonFieldUIItem) {
        fieldItem = item
        // A null hint id leaves the view's current hint in place, including one kept from an
        // earlier bind of a recycled view.
        item.hintResId?.let {resId -> binding.qpKmTraveledLastSeasonEt.setHint(resId) }
        binding.qpKmTraveledLastSeasonEt.setText(item.text)
    }
}
