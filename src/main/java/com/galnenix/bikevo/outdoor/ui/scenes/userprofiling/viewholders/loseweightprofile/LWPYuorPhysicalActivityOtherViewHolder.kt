/*
 * Shows a free-text field in a RecyclerView row and forwards every edit to a listener as a plain
 * string. The watcher is attached once in init, so it stays on the same EditText across rebinds,
 * and bind only refreshes the hint, the text and the Done IME action.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourPhysicalActivityOtherFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivityOtherUiItem

class LWPYuorPhysicalActivityOtherViewHolder(val fragREfEdTexListener: EditTextListener, val binding: LayoutLwpYourPhysicalActivityOtherFieldItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        setTextWatcher()
    }

    fun bind(itemOtherUi: LWPYourPhysicalActivityOtherUiItem) {
        binding.lwpYourPhysicalActivityOtherFieldEt.setHint(itemOtherUi.hintResId)
        // setText fires the watcher, so the bound content is also sent to onTextEdited each time
        // the row is bound.
        binding.lwpYourPhysicalActivityOtherFieldEt.setText(itemOtherUi.content)
        binding.lwpYourPhysicalActivityOtherFieldEt.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    private fun setTextWatcher() {
        binding.lwpYourPhysicalActivityOtherFieldEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the text is passed, not the item or the position, so the listener cannot
                // tell rows apart.
                fragREfEdTexListener.onTextEdited(text.toString())
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        })
    }

    interface EditTextListener {
        fun onTextEdited(text: String)
    }
}
