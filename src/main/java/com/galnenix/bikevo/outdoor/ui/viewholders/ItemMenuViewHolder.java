/*
 * Binds a top-level menu row. It tags the row with its item and sets the icon and label from the
 * item's resources. The selected marker shows only when the holder's selected flag is set, and the
 * expand arrows follow the item's children and expanded state.
 */
package com.galnenix.bikevo.outdoor.ui.viewholders;

import android.support.annotation.NonNull;
import android.view.View;

import com.galnenix.bikevo.outdoor.abstracts.AbstractResideMenuItemViewHolder;
import com.galnenix.bikevo.outdoor.databinding.AppMenuItemViewHolderBinding;

public class ItemMenuViewHolder extends AbstractResideMenuItemViewHolder<AppMenuItemViewHolderBinding> {

    public ItemMenuViewHolder(@NonNull AppMenuItemViewHolderBinding binding) {
        super(binding);
    }

    @Override
    protected void bindUi() {
        // Set data
        binding.item.setTag(item);

        // Set icon
        binding.icon.setImageResource(item.getResIcon());

        // Set label
        binding.label.setText(item.getResLabel());

        // Selected
        binding.selected.setVisibility(selected ? View.VISIBLE : View.GONE);

        // For an item with children exactly one of the two section arrows is visible: open when
        // expanded, close when collapsed.
        if (item.hasChildren()) {
            binding.openSection.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
            binding.closeSection.setVisibility(item.isExpanded() ? View.GONE : View.VISIBLE);
        } else {
            // In this branch hasChildren() is false, so the condition yields GONE and a leaf item
            // shows neither arrow.
            binding.openSection.setVisibility(item.hasChildren() ? View.VISIBLE : View.GONE);
            binding.closeSection.setVisibility(View.GONE);
        }
    }
}
