/*
 * Shared base for sign-up view holders, forwarding each text edit of an EditText to a callback as
 * a String.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

open class BaseSignUpViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each call adds another watcher rather than replacing one, so calling it again for the same
     * view makes the callback fire more than once per edit.
     */
    protected fun registerEditTextWatcher(editText: EditText, onChange: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChange(s.toString())
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
