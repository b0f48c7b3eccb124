/*
 * Binds one free-text habit question. bind applies the item's title, hint, text, IME action,
 * length cap and error flag. A single TextWatcher added in init forwards every edit to the
 * listener, tagged with the bound item's question type, and typing hides the error until the next
 * bind sets it again.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourHabitsQuestionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourHabitsType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourHabitsQuestionUiItem

class LWPYourHabitsQuestionItemViewHolder(
    val binding: LayoutLwpYourHabitsQuestionItemBinding,
    val listener: LWPYourHabitsQuestionItemListener,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var item: LWPYourHabitsQuestionUiItem

    init {
        binding.lwpYourHabitsQuestionEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.lwpYourHabitsQuestionTil.isErrorEnabled = false
                listener.onTextChange(item.questionType, s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    fun bind(item: LWPYourHabitsQuestionUiItem) {
        // Assigned before setText below because that call fires the watcher, which reads
        // item.questionType. Without this order the text would be reported under the previous
        // question's type.
        this.item = item
        binding.lwpYourHabitsQuestionEt.imeOptions = item.imeOptions
        binding.lwpYourHabitsQuestionTitleTv.setText(item.titleResId)
        binding.lwpYourHabitsQuestionEt.setText(item.content)
        binding.lwpYourHabitsQuestionEt.setHint(item.hintResId)
        binding.lwpYourHabitsQuestionEt.filters = arrayOf(InputFilter.LengthFilter(item.maxLength))
        // Set after setText because the watcher fired by setText turns the error off, so setting
        // it earlier would lose it.
        binding.lwpYourHabitsQuestionTil.isErrorEnabled = item.error
        if (item.error) {
            binding.lwpYourHabitsQuestionTil.error = item.errorHoursResId
        }
    }

    interface LWPYourHabitsQuestionItemListener {
        fun onTextChange(type: LWPYourHabitsType, text : String)
    }
}
