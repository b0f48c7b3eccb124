/*
 * Shows a critical power test recap as a RecyclerView list of CpTestRecapUiItemType items, each
 * drawn with one of nine layouts chosen by its type enum. getItemViewType turns an item's type
 * into its ordinal. onCreateViewHolder turns that number back into the enum, inflates the matching
 * binding and wraps it in a holder. onBindViewHolder then casts the item at the position to the
 * subclass that holder expects. The two button holders pass clicks to the listener given at
 * construction, and new lists are diffed with DIFF_CALLBACK.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.criticaltest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapAlertBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapButtonLigthBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapButtonOutlinedBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapDescriptionBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapHeaderBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapSensorBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapSeparatorBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapTitleBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapTitleSensorBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapAlertViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapButtonLightViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapButtonOutlinedViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapDescriptionViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapSensorViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapSeparatorViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapTitleSensorViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap.CpTestRecapTitleViewHolder

/**
 * The listener is kept for the adapter's whole life and is called only from the button click
 * handlers set up in onCreateViewHolder.
 */
class CpTestRecapAdapter(val listener: CpTestRecapAdapterListener) :
    ListAdapter<CpTestRecapUiItemType, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Receives the clicked item's buttonType rather than a position or view, so the host picks its
     * action from that value alone.
     */
    interface CpTestRecapAdapterListener {
        fun onButtonClick(type: CpTestRecapUiItemType.CpTestRecapButtonType)
    }

    companion object {

        /**
         * Shared by every instance; DiffUtil uses it to turn one submitted list into the next with
         * minimal change events.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<CpTestRecapUiItemType>() {
                override fun areItemsTheSame(
                    oldItem: CpTestRecapUiItemType,
                    newItem: CpTestRecapUiItemType
                ): Boolean {
                    // Identity is the type enum alone, so DiffUtil may pair any old item with any
                    // new item of the same type, and two SENSOR rows are not told apart as
                    // separate items.
                    return oldItem.type == newItem.type
                }

                override fun areContentsTheSame(
                    oldItem: CpTestRecapUiItemType,
                    newItem: CpTestRecapUiItemType
                ): Boolean {
                    // For a matched pair this decides whether the row is rebound, so it relies on
                    // how the item subclasses define equals.
                    return oldItem == newItem
                }
            }
    }

    /**
     * viewType is always an ordinal from getItemViewType; for example, an item whose type has
     * ordinal 3 gives viewType 3, and values()[3] is that same constant again.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating with the parent's context lets the row layouts use the list's theme.
        val layoutInflater = LayoutInflater.from(parent.context)

        // The when is used as a value with no else, so a new enum constant without a branch here
        // stops compilation.
        return when (CpTestRecapUiItemType.CpTestRecapType.values()[viewType]) {
            // attachToParent is false because RecyclerView adds the item view itself when it lays
            // out the row.
            CpTestRecapUiItemType.CpTestRecapType.HEADER -> CpTestRecapHeaderViewHolder(
                LayoutCptestRecapHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            CpTestRecapUiItemType.CpTestRecapType.ALERT -> CpTestRecapAlertViewHolder(
                LayoutCptestRecapAlertBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            CpTestRecapUiItemType.CpTestRecapType.DESCRIPTION -> CpTestRecapDescriptionViewHolder(
                LayoutCptestRecapDescriptionBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            // The click listener is set once per holder, not on each bind, so the item is read at
            // click time from the holder's current position rather than captured here.
            CpTestRecapUiItemType.CpTestRecapType.BUTTON_OUTLINED -> {
                val binding = LayoutCptestRecapButtonOutlinedBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                val holder = CpTestRecapButtonOutlinedViewHolder(binding)
                binding.cptestRecapButtonOutlinedBtn.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    // A holder reports NO_POSITION while it is being removed or before the list
                    // change is laid out, and a click in that window is dropped.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    // Assumes every item whose type is BUTTON_OUTLINED is a ButtonOutlined
                    // instance, or this cast throws.
                    val item =
                        getItem(position) as CpTestRecapUiItemType.ButtonOutlined
                    listener.onButtonClick(item.buttonType)
                }
                holder
            }

            // Same click pattern as the outlined button, but the item is read as a ButtonLight.
            CpTestRecapUiItemType.CpTestRecapType.BUTTON_LIGHT -> {
                val binding = LayoutCptestRecapButtonLigthBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                val holder = CpTestRecapButtonLightViewHolder(binding)
                binding.cptestRecapButtonLightBtn.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item =
                        getItem(position) as CpTestRecapUiItemType.ButtonLight
                    listener.onButtonClick(item.buttonType)
                }
                holder
            }

            CpTestRecapUiItemType.CpTestRecapType.SENSOR -> CpTestRecapSensorViewHolder(
                LayoutCptestRecapSensorBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            CpTestRecapUiItemType.CpTestRecapType.SEPARATOR -> CpTestRecapSeparatorViewHolder(
                LayoutCptestRecapSeparatorBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            CpTestRecapUiItemType.CpTestRecapType.TITLE -> CpTestRecapTitleViewHolder(
                LayoutCptestRecapTitleBinding
                    .inflate(
                        layoutInflater,
                        parent,
                        false
                    )
            )

            CpTestRecapUiItemType.CpTestRecapType.TITLE_SENSOR -> CpTestRecapTitleSensorViewHolder(
                LayoutCptestRecapTitleSensorBinding
                    .inflate(
                        layoutInflater,
                        parent,
                        false
                    )
            )
        }
    }

    /**
     * Branches on the holder's class. Because that class was picked from the item's type, each
     * cast matches as long as types and subclasses stay paired. Separator holders match no branch
     * and get no item data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CpTestRecapButtonLightViewHolder -> holder.bind(getItem(position) as CpTestRecapUiItemType.ButtonLight)

            is CpTestRecapButtonOutlinedViewHolder -> holder.bind((getItem(position) as CpTestRecapUiItemType.ButtonOutlined))

            is CpTestRecapDescriptionViewHolder -> holder.bind(getItem(position) as CpTestRecapUiItemType.Description)

            is CpTestRecapHeaderViewHolder -> holder.bind(getItem(position) as CpTestRecapUiItemType.Header)

            is CpTestRecapAlertViewHolder -> holder.bind(getItem(position) as CpTestRecapUiItemType.Alert)

            is CpTestRecapSensorViewHolder -> holder.bind(getItem(position) as CpTestRecapUiItemType.Sensor)

            is CpTestRecapTitleSensorViewHolder -> holder.bind(getItem(position) as CpTestRecapUiItemType.TitleSensor)

            is CpTestRecapTitleViewHolder -> holder.bind(getItem(position) as CpTestRecapUiItemType.Title)
        }
    }

    /**
     * Items of the same type share a view type, so RecyclerView can reuse one holder for any of
     * them.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).type.ordinal
}
