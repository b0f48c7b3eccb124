/*
 * Shows physical-data rows in a RecyclerView using two holder kinds, one for content fields and
 * one for container fields. getItemViewType classifies each item by its sealed subclass, and
 * onCreateViewHolder maps that number back through PhisycalDataTypesOrdinal. onBindViewHolder
 * casts holder and item by the same subclass check. Both holder kinds receive the same
 * text-changed listener, so edits from either kind reach one handler.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePhysicalDataContainerItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePhysicalDataContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhisycalDataTypesOrdinal
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PhysicalDataTypes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfilePhysicalDataContainerViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfilePhysicalDataContentViewHolder

class ProfilePhysicalDataAdapter(
    val itemsList: MutableList<PhysicalDataTypes>,
    private val physicalDataContentTextChangedListener: ProfilePhysicalDataContentViewHolder.PhysicalDataContentOnTextChangedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is used as an index into values(), so each constant's sealedOrdinal must equal
        // its declared position for the round trip from getItemViewType to land on the right
        // constant.
        return when (PhisycalDataTypesOrdinal.values()[viewType]) {
            PhisycalDataTypesOrdinal.CONTENT_DATA_TYPE -> {
                ProfilePhysicalDataContentViewHolder(LayoutProfilePhysicalDataContentItemBinding.inflate(inflater, parent, false), physicalDataContentTextChangedListener)
            }
            PhisycalDataTypesOrdinal.CONTAINTER_DATA_TYPE -> {
                ProfilePhysicalDataContainerViewHolder(LayoutProfilePhysicalDataContainerItemBinding.inflate(inflater, parent, false), physicalDataContentTextChangedListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (itemsList[position]) {
            is PhysicalDataTypes.ContentFieldUiItem -> {
                (holder as ProfilePhysicalDataContentViewHolder).bind(itemsList[position] as PhysicalDataTypes.ContentFieldUiItem)
            }
            is PhysicalDataTypes.ContainterFieldUiItem -> {
                (holder as ProfilePhysicalDataContainerViewHolder).bind(itemsList[position] as PhysicalDataTypes.ContainterFieldUiItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only ContentFieldUiItem is tested, so any other item is reported as a container row.
        return if (itemsList[position] is PhysicalDataTypes.ContentFieldUiItem) {
            PhisycalDataTypesOrdinal.CONTENT_DATA_TYPE.sealedOrdinal
        } else {
            PhisycalDataTypesOrdinal.CONTAINTER_DATA_TYPE.sealedOrdinal
        }
    }
}
