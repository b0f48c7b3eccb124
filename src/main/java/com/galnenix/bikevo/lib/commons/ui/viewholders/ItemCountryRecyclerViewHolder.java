/*
 * Wraps the data binding of one recycler row and copies the label of the bound Country into its
 * label view.
 */
package com.galnenix.bikevo.lib.commons.ui.viewholders;

import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.commons.databinding.ItemCountryBinding;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;

public class ItemCountryRecyclerViewHolder extends AbstractViewHolder<ItemCountryBinding, Country> {

    public ItemCountryRecyclerViewHolder(@NonNull ItemCountryBinding binding) {
        super(binding);
    }

    @Override
    protected void bindUi() {
        // binding and item come from the base holder; item must be non-null here, because its
        // label is read directly.
        binding.label.setText(item.getLabel());
    }
}
