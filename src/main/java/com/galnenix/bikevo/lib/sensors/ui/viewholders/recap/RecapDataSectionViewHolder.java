/*
 * Section-title row of the recap table: it shows the item's title, tags its add button with the
 * section id and shows or hides that button.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.recap;

import android.view.View;

import com.galnenix.bikevo.lib.sensors.databinding.ItemRecapSectionBinding;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.RecapItemData;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.tables.AbstractTableItemViewHolder;

public class RecapDataSectionViewHolder extends AbstractTableItemViewHolder<ItemRecapSectionBinding, RecapItemData> {

    public RecapDataSectionViewHolder(ItemRecapSectionBinding binding) {
        super(binding);
    }

    /**
     * Set the section title and add button on the viewholder layout
     *
     * @param item RecapItemData model instance
     */
    @Override
    public void bindData(RecapItemData item) {
        binding.setNameField(item.getTitle());
        // The tag lets a click handler on the button tell which section was pressed.
        binding.addButton.setTag(item.getSectionId());

        // Visibility is set in both branches because a recycled holder may still show the button
        // from an earlier section.
        if (item.isShowButton()) {
            binding.addButton.setVisibility(View.VISIBLE);
        } else {
            binding.addButton.setVisibility(View.GONE);
        }
    }

}
