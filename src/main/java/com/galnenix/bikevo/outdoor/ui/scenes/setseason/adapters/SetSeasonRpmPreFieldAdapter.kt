/*
 * Shows two row kinds, a saved rpm row and an editable rpm field, chosen by the ordinal of the
 * item's SetSeasonRpmPreFieldType and bound by the item's sealed subtype. Only field holders get a
 * callback, which passes the position and text to the listener unchanged. The saved row gets none,
 * so nothing done there reaches the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonRpmDataItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonRpmPreFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonRpmPreFieldType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPreFieldItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.rpmprefield.SetSeasonRpmPreFieldRpmViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.rpmprefield.SetSeasonRpmSavedViewHolder

/**
 * Shows the saved rpm row and the rpm field. Text typed in the field reaches the listener with its
 * position.
 */
class SetSeasonRpmPreFieldAdapter(
    var items: MutableList<SetSeasonPreFieldItemType>,
    val listener: SetSeasonRpmPreFieldListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the position and the text exactly as the field holder reports them.
     */
    interface SetSeasonRpmPreFieldListener {
        fun onTextChange(position: Int, text: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal from getItemViewType, so values() gives back the same entry.
        return when (SetSeasonRpmPreFieldType.values()[viewType]) {
            SetSeasonRpmPreFieldType.RPM_SAVED -> SetSeasonRpmSavedViewHolder(
                LayoutSetSeasonRpmDataItemBinding.inflate(inflater, parent, false)
            )
            // The trailing lambda is the holder's text callback; it forwards without changing
            // either value.
            SetSeasonRpmPreFieldType.RPM -> SetSeasonRpmPreFieldRpmViewHolder(
                LayoutSetSeasonRpmPreFieldItemBinding.inflate(inflater, parent, false)
            ) { position, text ->
                listener.onTextChange(position, text)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was built from the item's type, so the cast throws if that type disagrees
        // with the subtype.
        when (val item = items[position]) {
            is SetSeasonPreFieldItemType.RpmSavedUIItem -> (holder as SetSeasonRpmSavedViewHolder).bind(item.uiitem)
            is SetSeasonPreFieldItemType.RpmUIItem -> (holder as SetSeasonRpmPreFieldRpmViewHolder).bind(item.uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
