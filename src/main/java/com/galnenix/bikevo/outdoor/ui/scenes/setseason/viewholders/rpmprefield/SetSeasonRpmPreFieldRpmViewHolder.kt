/*
 * Renders one editable RPM entry row and reports each text change back by adapter position. A
 * single TextWatcher is attached in init, so it stays in place across rebinds. bind pushes the
 * item's labels, text, IME options and error state into the views. Any edit clears the error
 * border until the next bind. setStroke draws the error look for both paths.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.rpmprefield

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonRpmPreFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield.SetSeasonRpmPreFieldRpmUIItem

class SetSeasonRpmPreFieldRpmViewHolder(
    val binding: LayoutSetSeasonRpmPreFieldItemBinding,
    val listener: SetSeasonRpmPreFieldRpmListener
) : RecyclerView.ViewHolder(binding.root) {

    fun interface SetSeasonRpmPreFieldRpmListener {
        fun onTextChange(position: Int, text: String)
    }

    fun bind(item: SetSeasonRpmPreFieldRpmUIItem) {
        binding.layoutSetSeasonRpmPreFieldEt.imeOptions = item.imeOptions
        binding.layoutSetSeasonRpmPreFieldTitleTv.setText(item.titleTextResId)
        binding.layoutSetSeasonRpmPreFieldDescriptionTv.setText(item.descriptionTextResId)

        // Text is written only when valueField differs from what the field already holds.
        if (binding.layoutSetSeasonRpmPreFieldEt.text.toString() != item.valueField.orEmpty()) {
            // Skipping an equal write avoids firing the watcher and resetting the cursor while the
            // user types. A null valueField counts as empty, so null over an empty field writes
            // nothing.
            binding.layoutSetSeasonRpmPreFieldEt.setText(item.valueField)
        }

        binding.layoutSetSeasonRpmErrorMessageTv.setText(item.textErrorResId)
        // This runs after setText so that it wins over the watcher's setStroke(false), which that
        // write may have fired. item.isError therefore decides the final border.
        setStroke(item.isError)
    }

    init {
        registerEditTextWatcher()
    }

    private fun registerEditTextWatcher() {
        binding.layoutSetSeasonRpmPreFieldEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(value: Editable?) {
                // If the holder has no adapter position, bindingAdapterPosition is
                // RecyclerView.NO_POSITION (-1), and that value is passed on as is.
                listener.onTextChange(
                    position = bindingAdapterPosition,
                    text = value.toString()
                )
                // Any edit drops the error border and hides the message. They come back only when
                // a later bind passes isError true.
                setStroke(false)
            }
        })
    }

    private fun setStroke(error: Boolean) {
        // The layout's built-in error area stays off. Errors show only through the card border
        // colour and the separate message view.
        binding.layoutSetSeasonRpmPreFieldTil.isErrorEnabled = false
        if (error) {
            binding.borderCv.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.edit_text_text_error_color)
            binding.layoutSetSeasonRpmErrorMessageTv.visibility = View.VISIBLE
        } else {
            binding.borderCv.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.color_fourth_border)
            binding.layoutSetSeasonRpmErrorMessageTv.visibility = View.GONE
        }
    }
}
