/*
 * Binds one field of a data form to a suffixed text input and shows its title, hint, length limit,
 * error and editable state from the bound item. Each text change, without its suffix, goes to the
 * listener with the field's enum type, and typing also clears the error display. Call bind before
 * any text change, because the listener reads itemType.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import android.text.InputFilter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourdataFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourDataEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourDataFieldUiItem
import com.galnenix.bikevo.outdoor.ui.views.textinputedittext.TextInputEditTextWithSuffix

class QPYourDataContentViewHolder (
    private val listener: QPYourDataContentViewHolderListener,
    private val binding: LayoutQpYourdataFieldItemBinding) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: QPYourDataFieldUiItem
    /**
     * Set only by bind. A text change before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var itemType: QPYourDataEnum

    init {
        // Registered once per holder, so a recycled holder keeps this listener and reports under
        // whichever itemType was bound last.
        binding.qpYourDataContentFieldDataEt.addOnTextWithoutSuffixChangeListener(object: TextInputEditTextWithSuffix.TextInputEditTextWithSuffixListener{
            override fun onTextChange(text: String) {
                listener.onTextChanged(
                    itemType,
                    text
                )
                binding.qpYourDataContentFieldDataIl.isErrorEnabled = false
            }
        })
    }

    fun bind(item: QPYourDataFieldUiItem){
        // Assigned before setText below, so itemType is already set if setting the text fires the
        // listener.
        itemType = item.id
        itemRef = item
        if (itemRef.suffix!=null) binding.qpYourDataContentFieldDataEt.setTextSuffix(itemView.context.getString(itemRef.suffix!!))
        if (itemRef.hintResId!=null) binding.qpYourDataContentFieldDataEt.setHint(itemRef.hintResId!!)
        binding.qpYourDataContentFieldDataEt.imeOptions = itemRef.imeOptions
        binding.qpYourDataContentFieldTitleTv.setText(itemRef.descResId)
        binding.qpYourDataContentFieldDataEt.setText(itemRef.contentData)
        if (itemRef.hintResId!=null) binding.qpYourDataContentFieldDataEt.setHint(itemRef.hintResId!!)
        // Replaces any filter left from a previous bind. Typed input is capped at maxLength
        // characters.
        binding.qpYourDataContentFieldDataEt.filters = arrayOf(InputFilter.LengthFilter(itemRef.maxLength))
        // Applied after setText, so the item's own error flag wins over any clearing the text
        // listener does while binding.
        binding.qpYourDataContentFieldDataIl.isErrorEnabled = itemRef.error
        if (itemRef.error) {
            // Input longer than three characters gets the "too many digits" message
            if (binding.qpYourDataContentFieldDataEt.text.toString().length>3){
                if (itemRef.errorManyDigitsResId != null)
                    binding.qpYourDataContentFieldDataIl.error = itemView.context.getText(itemRef.errorManyDigitsResId!!)
            } else {
                if (itemRef.errorResId != null) binding.qpYourDataContentFieldDataIl.error = itemView.context.getText(itemRef.errorResId!!)
            }
        }
        // Set last, so a read-only field still shows its value and error.
        binding.qpYourDataContentFieldDataEt.isEnabled = itemRef.isEditable
    }

    /**
     * QPYourDataOptionalViewHolder passes this same listener into its nested adapter.
     */
    interface QPYourDataContentViewHolderListener{
        fun onTextChanged(type: QPYourDataEnum, text: String)
    }

}
