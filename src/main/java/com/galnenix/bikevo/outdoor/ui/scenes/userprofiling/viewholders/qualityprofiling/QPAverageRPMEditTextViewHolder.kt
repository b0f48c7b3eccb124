/*
 * Shows one text field with a hint and an error state in a RecyclerView row and reports edits to a
 * listener. bind loads the item's hint, text and error. The watcher added in init then reports
 * each change against the bound item and clears the error once non-blank text is typed. Editor
 * actions other than Done ask the listener to move focus, using the adapter position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpAverageRpmItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMEditTextUIItem

class QPAverageRPMEditTextViewHolder(val binding: LayoutQpAverageRpmItemBinding, val listener: QPAverageRPMEditTextViewHolderInterface) : RecyclerView.ViewHolder(binding.root) {

    lateinit var editTextItem: QPAverageRPMEditTextUIItem

    init {
        setTextWatcher()

        binding.qpAverageRPMEt.setOnEditorActionListener { _, actionId, _ ->
            if( actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true marks Done as handled here, so nothing is sent to the listener.
                true
            } else {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                // bound to an adapter.
                listener.onNextFocusEvent(bindingAdapterPosition)
                false
            }
        }
    }

    fun bind(item: QPAverageRPMEditTextUIItem) {
        editTextItem = item
        if(editTextItem.hintResId != null) {
            // When hintResId is null, the hint is left as it was.
            binding.qpAverageRPMEt.setHint(editTextItem.hintResId!!)
        }

        // The text is set before the error is applied because setText fires the watcher, which
        // turns the error off for non-blank text such as "90".
        binding.qpAverageRPMEt.setText(editTextItem.text)
        if(editTextItem.error) {
            binding.qpAverageRPMTil.error = itemView.context.getText(editTextItem.errorRpmResId)
        }
        binding.qpAverageRPMTil.isErrorEnabled = editTextItem.error
    }

    private fun setTextWatcher() {
        binding.qpAverageRPMEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(text != null) {
                    // Blank text is reported as empty and does not clear the error.
                    if (!text.isBlank()) {
                        listener.onTextChange(editTextItem, text.toString())
                        binding.qpAverageRPMTil.isErrorEnabled = false
                    } else listener.onTextChange(editTextItem, "")
                }
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    interface QPAverageRPMEditTextViewHolderInterface {
        fun onTextChange(item: QPAverageRPMEditTextUIItem, editRPM: String)
        fun onNextFocusEvent(position: Int)
    }
}
