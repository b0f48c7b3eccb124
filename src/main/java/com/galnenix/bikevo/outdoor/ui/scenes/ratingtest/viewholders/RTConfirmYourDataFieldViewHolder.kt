/*
 * Shows one editable confirm-your-data row in a RecyclerView and reports each edit back. bind
 * copies the title, text, optional hint, error, IME action and length limit from a
 * RatingTestConfirmDataUiItem into the views. One text watcher, set up at construction, sends
 * every text change to the listener with the holder's adapter position and turns the error display
 * off. Because the watcher also fires when bind writes the text, the listener hears the bound text
 * as well.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestConfirmDataFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestConfirmDataUiItem

class RTConfirmYourDataFieldViewHolder(
    private val binding: LayoutRatingTestConfirmDataFieldItemBinding,
    private val listener: RTConfirmYourDataFieldViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    interface RTConfirmYourDataFieldViewHolderListener {
        fun onTextChange(position: Int, text: String)
    }

    private var contentRef: RatingTestConfirmDataUiItem? = null

    /**
     * The watcher is added once per holder rather than in bind, so recycled holders do not pile up
     * duplicate watchers.
     */
    init {
        registerEditTextWatcher()
    }

    fun bind(item: RatingTestConfirmDataUiItem) {
        contentRef = item
        binding.rtConfirmDataTitleTv.setText(item.titleTextResId)
        binding.rtConfirmDataContentFieldDataEt.setText(item.contentText)
        item.hintTextResId?.let {
            binding.rtConfirmDataContentFieldDataEt.setHint(it)
        }
        // Error state is applied after setText because setText triggers the watcher, which
        // disables the error; in the other order a flagged item would lose its error at once.
        binding.rtConfirmDataContentFieldDataTil.isErrorEnabled = item.error
        if (item.error) {
            item.errorResId?.let {
                binding.rtConfirmDataContentFieldDataTil.error =
                    itemView.context.getString(it)
            }
        }
        binding.rtConfirmDataContentFieldDataEt.imeOptions = item.imeOptions
        // Assigning the array replaces any earlier filters; with maxLength 3, typing "abcd" keeps
        // only "abc".
        binding.rtConfirmDataContentFieldDataEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(item.maxLength))
    }

    private fun registerEditTextWatcher() {
        binding.rtConfirmDataContentFieldDataEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The position is read at change time, so the listener gets whichever row this
                // holder currently shows.
                listener.onTextChange(bindingAdapterPosition, s.toString())
                binding.rtConfirmDataContentFieldDataTil.isErrorEnabled = false
            }
        })
    }
}
