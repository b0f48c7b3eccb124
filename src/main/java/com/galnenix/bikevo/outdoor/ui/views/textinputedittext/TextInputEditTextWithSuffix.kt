/*
 * Edit text that keeps a space-plus-suffix label at the end of the user's input. A TextWatcher
 * copies each accepted edit into the private text field and rewrites the field through setEditText
 * when an edit breaks or enters the suffix. It passes the value without the suffix to the
 * listener. beforeTextChanged sets isSuffixModified, which afterTextChanged reads and clears.
 */
package com.galnenix.bikevo.outdoor.ui.views.textinputedittext

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.galnenix.bikevo.outdoor.R

class TextInputEditTextWithSuffix : TextInputEditText {

    private var suffix = ""
    /**
     * Holds the last accepted content including the suffix. It shadows the inherited text property
     * inside this class, so setText(text) writes this String.
     */
    private var text = ""
    private var formattedSuffix = ""

    private var listener: TextInputEditTextWithSuffixListener? = null

    private var isSuffixModified = false

    /**
     * Puts the cursor just before the suffix. For "12 km" with formattedSuffix " km", 5 - 3 puts
     * it at 2.
     */
    private val setCursorPosition = {
        Selection.setSelection(editableText, editableText.length - formattedSuffix.length)
    }

    /**
     * setText fires the watcher again, and because the stored text holds the suffix, that pass
     * stores it and notifies the listener.
     */
    private val setEditText = {
        setText(text)
        setCursorPosition.invoke()
    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    fun addOnTextWithoutSuffixChangeListener(listener: TextInputEditTextWithSuffixListener) {
        this.listener = listener
    }

    fun getTextWithoutSuffix(): String {
        return if (text.isEmpty()) {
            ""
        } else if (formattedSuffix.isEmpty()) {
            text
        } else {
            text.replace(formattedSuffix, "")
        }
    }

    fun setTextSuffix(suffix: String) {
        if (suffix.trim().isNotEmpty()) {
            this.suffix = suffix
            this.formattedSuffix = " $suffix"
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.TextInputEditTextWithSuffix, defStyle, 0
        )

        // Reads index 0 of the styleable array and falls back to R.string.default_suffix when the
        // attribute is unset.
        val suffixId = array.getResourceId(0, R.string.default_suffix)

        setTextSuffix(context.getString(suffixId))

        array.recycle()

        initElements()
    }

    private fun initElements() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Flags edits that start inside the suffix
                s?.let {
                    val suffixStartIndex = it.length - formattedSuffix.length
                    if (it.isNotEmpty() && start > suffixStartIndex) isSuffixModified = true
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // UNUSED
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (isSuffixModified) {
                    isSuffixModified = false

                    // If the suffix survived, the input is rebuilt as the bare value plus one
                    // suffix. Otherwise text keeps its old value and setEditText undoes the edit,
                    // so "12 km" that lost its "m" comes back.
                    if (formattedSuffix.trim().isNotEmpty() && input.contains(formattedSuffix)) {
                        this@TextInputEditTextWithSuffix.text = input
                        text = "${getTextWithoutSuffix()}$formattedSuffix"
                    }

                    setEditText()
                } else if (formattedSuffix.trim().isEmpty()) {
                    if(text.trim() == input.trim()) return

                    this@TextInputEditTextWithSuffix.text = input
                    listener?.onTextChange(getTextWithoutSuffix())
                } else {
                    // A deletion that broke the suffix, such as removing the space in "12 km", is
                    // reverted to the last stored text.
                    if (text.isNotEmpty() && input.length < text.length && !input.contains(
                            formattedSuffix
                        )
                    ) {
                        setEditText()
                        return
                    }

                    if (input.contains(formattedSuffix)) {
                        this@TextInputEditTextWithSuffix.text = input
                        listener?.onTextChange(getTextWithoutSuffix())
                    } else {
                        // Input without the suffix, such as the first digit typed into an empty
                        // field, gets the suffix appended. The rewrite re-enters with "1 km" and
                        // the listener receives "1".
                        text = "${input}$formattedSuffix"
                        setEditText()
                    }
                }
            }
        })
    }

    interface TextInputEditTextWithSuffixListener {
        fun onTextChange(text: String)
    }
}
