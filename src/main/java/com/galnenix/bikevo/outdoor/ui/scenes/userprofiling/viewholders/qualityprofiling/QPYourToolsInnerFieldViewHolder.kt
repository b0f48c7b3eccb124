/*
 * Binds one labelled text field inside a tool entry and pushes each edit upward. An edit updates
 * the bound item's content in place, then the listener receives that item with its position in the
 * nested list, and any error shown on the field is switched off.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourToolsInnerContentFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsInnerFieldUiItem

class QPYourToolsInnerFieldViewHolder(private val binding : LayoutQpYourToolsInnerContentFieldItemBinding, private val listener : QPYourToolsInnerFieldViewHolderListener) : RecyclerView.ViewHolder(binding.root) {

    lateinit var item : QPYourToolsInnerFieldUiItem

    init {

        binding.qpYourToolsContentFieldDataEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // This also runs on the setText in bind, so binding reports the item's current content
            // to the listener.
            override fun afterTextChanged(p0: Editable?) {
                item.content = p0.toString()
                listener.onTextChanged(item, bindingAdapterPosition, p0?.toString() ?: "")
                binding.qpYourToolsContentFieldDataIl.isErrorEnabled = false
            }

        })
    }

    fun bind(item : QPYourToolsInnerFieldUiItem){
        this.item = item
        binding.qpYourToolsContentFieldTitleTv.setText(this.item.titleResId)
        binding.qpYourToolsContentFieldDataEt.setHint(this.item.hintResId)
        binding.qpYourToolsContentFieldDataEt.setText(this.item.content)
        // This must follow setText, because the watcher fired by setText disables the error.
        // Setting it here keeps a bound error, so an item with error true still shows it after
        // bind.
        binding.qpYourToolsContentFieldDataIl.isErrorEnabled = this.item.error
        // The message is only set when a resource id is present; a null id leaves any earlier
        // message on the layout.
        this.item.errorResId?.let{
            binding.qpYourToolsContentFieldDataIl.error = itemView.context.getString(it)
        }
    }

    interface QPYourToolsInnerFieldViewHolderListener{
        fun onTextChanged(item: QPYourToolsInnerFieldUiItem, position: Int, text: String)
    }
}
