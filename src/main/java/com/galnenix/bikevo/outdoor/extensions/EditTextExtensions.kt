/*
 * Attaches a text watcher that keeps a space plus the suffix at the end of the field. The watcher
 * remembers the last accepted text, suffix included, in currentText: beforeTextChanged flags edits
 * that start inside the suffix, and afterTextChanged either restores currentText, appends the
 * suffix to new input, or accepts text that already has it. Each restore calls setText, which
 * re-enters the watcher and lands in the accepting branch.
 */
package com.galnenix.bikevo.outdoor.extensions

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.addSuffix(suffix: String) {
    val textWatcher = object : TextWatcher {
        var currentText = ""
        val suffixWithSpace = " $suffix"
        var isDeleting = false

        fun setCursorPosition() {
            // Puts the cursor just before the space; for "7 kg" that is 4 - 3 = index 1.
            Selection.setSelection(editableText, editableText.length - suffixWithSpace.length)
        }

        fun setEditText() {
            setText(currentText)
            setCursorPosition()
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            charSequence?.let {
                if (it.isNotEmpty() && start > it.length - suffixWithSpace.length) {
                    isDeleting = true
                }
            }
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val eventString = editable.toString()
            if (isDeleting) {
                isDeleting = false
                setEditText()
                return
            }

            if (currentText.isNotEmpty() && eventString.length < currentText.length && !eventString.contains(suffixWithSpace)) {
                setEditText()
                return
            }

            if (!eventString.contains(suffixWithSpace)) {
                currentText = "$eventString$suffixWithSpace"
                setEditText()
            } else {
                currentText = eventString
            }
        }
    }

    addTextChangedListener(textWatcher)
}
