/*
 * Binds a child row shown under an expandable menu item: it tags the row with its item and sets
 * only the label, with no icon.
 */
package com.galnenix.bikevo.outdoor.ui.viewholders;

import android.support.annotation.NonNull;
import android.view.View;

import com.galnenix.bikevo.outdoor.abstracts.AbstractResideMenuItemViewHolder;
import com.galnenix.bikevo.outdoor.databinding.AppMenuSubitemViewHolderBinding;

public class SubitemMenuViewHolder extends AbstractResideMenuItemViewHolder<AppMenuSubitemViewHolderBinding> {

    public SubitemMenuViewHolder(@NonNull AppMenuSubitemViewHolderBinding binding) {
        super(binding);
    }

    /**
     * Unlike the top-level row, a subitem always hides the selected marker, even when the holder's
     * selected flag is set.
     */
    @Override
    protected void bindUi() {
        // Set data
        binding.item.setTag(item);

        // Set label
        binding.label.setText(item.getResLabel());

        // Selected
        binding.selected.setVisibility(View.GONE);
    }
}
