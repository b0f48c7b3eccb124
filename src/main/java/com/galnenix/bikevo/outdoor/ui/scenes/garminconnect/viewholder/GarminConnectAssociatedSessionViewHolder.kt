/*
 * Binds an associated session's detail: a title, a date range line, the session id and date, then
 * four optional sections. Outdoor time, indoor time, the metabolic tag and the force tag are each
 * shown when non-null and set to GONE when null, so their space collapses.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectAssociatedSessionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems
import com.galnenix.bikevo.outdoor.utils.date.DateUtils

class GarminConnectAssociatedSessionViewHolder(var binding : LayoutGarminConnectAssociatedSessionItemBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(item : GarminConnectItems.AssociatedSessionUIItem){

        binding.garminConnectAssociatedSessionTitleTv.setText(item.uiitem.titleTextResId)
        // Start and end dates, formatted as dd/MM/yyyy, fill in order the two arguments of the
        // dateDescription resource.
        binding.garminConnectAssociatedSessionDateTv.text = binding.root.context.getString(item.uiitem.dateDescription,
            DateUtils.formatDate(item.uiitem.startingDate, "dd/MM/yyyy"), DateUtils.formatDate(item.uiitem.endingDate, "dd/MM/yyyy"))

        binding.garminConnectAssociatedSessionDetailTv.text = item.uiitem.id
        binding.garminConnectAssociatedSessionDetailDateTv.text = item.uiitem.date

        // Each optional section sets visibility in both branches because a recycled holder would
        // otherwise keep the visibility left by its previous item.
        item.uiitem.outdoorTime?.let { outdoorTime ->
            binding.garminConnectAssociatedSessionTimeOutdoorValueTv.text = outdoorTime
            binding.garminConnectAssociatedSessionTimeOutdoorCl.visibility = View.VISIBLE
        }?: run{
            binding.garminConnectAssociatedSessionTimeOutdoorCl.visibility = View.GONE
        }

        item.uiitem.indoorTime?.let { indoorTime ->
            binding.garminConnectAssociatedSessionTimeIndoorValueTv.text = indoorTime
            binding.garminConnectAssociatedSessionTimeIndoorCl.visibility = View.VISIBLE
        }?: run{
            binding.garminConnectAssociatedSessionTimeIndoorCl.visibility = View.GONE
        }

        // The tag's color is a resource id resolved against the view's context to paint the swatch
        // background, and the tag's id is shown as the label text.
        item.uiitem.metabolicTag?.let { metabolicTag ->
            binding.garminConnectAssociatedSessionTypeMetabolicIv.setBackgroundColor(ContextCompat.getColor(binding.root.context, metabolicTag.color))
            binding.garminConnectAssociatedSessionTypeMetabolicTitleTv.text = metabolicTag.id
            binding.garminConnectAssociatedSessionTypeMetabolicContainer.visibility = View.VISIBLE
        }?: run{
            binding.garminConnectAssociatedSessionTypeMetabolicContainer.visibility = View.GONE
        }

        // The force tag follows the same rule as the metabolic one, using its own swatch, label
        // and container.
        item.uiitem.forceTag?.let { forceTag ->
            binding.garminConnectAssociatedSessionTypeForceIv.setBackgroundColor(ContextCompat.getColor(binding.root.context, forceTag.color))
            binding.garminConnectAssociatedSessionTypeForceTitleTv.text = forceTag.id
            binding.garminConnectAssociatedSessionTypeForceContainer.visibility = View.VISIBLE
        }?: run{
            binding.garminConnectAssociatedSessionTypeForceContainer.visibility = View.GONE
        }


    }
}
