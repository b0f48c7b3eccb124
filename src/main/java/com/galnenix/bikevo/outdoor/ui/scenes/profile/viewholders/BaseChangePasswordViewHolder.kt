/*
 * Base view holder for change-password rows. It gives subclasses a helper that passes each text
 * change of an EditText to a callback as a String. The callback runs from onTextChanged with the
 * field's whole current text. Each call adds one more watcher, so a field should be registered
 * only once.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

open class BaseChangePasswordViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    protected fun registerEditTextWatcher(editText: EditText, onChange: (String) -> Unit) {
        editText.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The CharSequence here is the full current content, not only the inserted
                // characters.
                onChange((p0.toString()))
            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

}
