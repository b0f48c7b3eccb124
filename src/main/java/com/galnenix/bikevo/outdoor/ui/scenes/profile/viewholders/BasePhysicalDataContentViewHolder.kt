/*
 * Base view holder for physical-data rows. It exposes the inflated row view through the public
 * view property. It also provides a helper that reports every text change of an EditText to a
 * callback as the whole current string. Each registration adds a separate watcher.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

open class BasePhysicalDataContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val view = view

    protected fun registerEditTextWatcher(editText: EditText, onChange: (String) -> Unit) {
        editText.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                onChange((p0.toString()))
            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

}
