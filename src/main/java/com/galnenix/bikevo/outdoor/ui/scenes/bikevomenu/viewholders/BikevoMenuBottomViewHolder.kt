/*
 * Fills one bottom menu row from a BikevoMenuBottomUIItem: the version title comes from a string
 * resource id, the version text is shown as given, and the icon is loaded as a drawable.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuBottomItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.BikevoMenuBottomUIItem

/**
  --------------------------
 [BikevoMenuBottomViewHolder] : child [RecyclerView.ViewHolder]. It handles layout_bikevo_menu_bottom_item.xml
 */
class BikevoMenuBottomViewHolder(val binding: LayoutBikevoMenuBottomItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BikevoMenuBottomUIItem) {
        binding.layoutBikevoMenuAppVersionTitleTv.setText(item.titleAppVersionResId)
        binding.layoutBikevoMenuAppVersionNumberTv.text = item.appVersion

        // The drawable is resolved through the row's own context, so it follows that context's
        // theme and resources.
        val icon = ContextCompat.getDrawable(itemView.context, item.iconResId)
        binding.layoutBikevoMenuIv.setImageDrawable(icon)
    }
}
