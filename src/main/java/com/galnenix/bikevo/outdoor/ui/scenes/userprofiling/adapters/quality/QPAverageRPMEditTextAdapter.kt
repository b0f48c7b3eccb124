/*
 * Shows at most one editable average-RPM field, taken from the nullable editText item. The view
 * holder reports text edits and focus-advance requests through a callback built here, which
 * forwards both unchanged to the owner's interface. The owner hides the row by setting editText to
 * null and shows it by setting an item, each followed by a notify call.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpAverageRpmItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMEditTextUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPAverageRPMEditTextViewHolder

class QPAverageRPMEditTextAdapter(
    var editText: QPAverageRPMEditTextUIItem? = null,
    val listener: QPAverageRPMEditTextAdapterInterface
) :
    RecyclerView.Adapter<QPAverageRPMEditTextViewHolder>() {

    interface QPAverageRPMEditTextAdapterInterface {
        /**
         * editRPM is the text as typed, passed on as a String with no parsing in this adapter.
         */
        fun onEditTextChange(
            item: QPAverageRPMEditTextUIItem,
            editRPM: String
        )

        /**
         * position is whatever the view holder sends; this adapter does not check it.
         */
        fun onNextFocusEvent(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPAverageRPMEditTextViewHolder {
        val binding = LayoutQpAverageRpmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val textListener = object : QPAverageRPMEditTextViewHolder.QPAverageRPMEditTextViewHolderInterface {
            override fun onTextChange(
                item: QPAverageRPMEditTextUIItem,
                editRPM: String
            ) {
                listener.onEditTextChange(item, editRPM)
            }

            override fun onNextFocusEvent(position: Int) {
                listener.onNextFocusEvent(position)
            }
        }
        return QPAverageRPMEditTextViewHolder(binding, textListener)
    }

    override fun onBindViewHolder(
        holder: QPAverageRPMEditTextViewHolder,
        position: Int
    ) {
        // editText is copied to a local because it is a mutable var, and Kotlin cannot smart-cast
        // the property itself after a null check.
        val item = editText
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * A null editText gives 0 rows and any item gives 1, so a bind normally only happens when an
     * item is present.
     */
    override fun getItemCount() = if (editText == null) 0 else 1
}
